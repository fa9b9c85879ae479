package com.dorsavik.push;

import android.content.Context;

/**
 * Told when the user taps a push notification. Subclasses open the notification's link.
 */
public abstract class MessageClickAdapter {

    /**
     * @param url        the link the notification carries
     * @param isNoAccess true when the app cannot show it yet (not started or not logged in), so
     *                   it should be kept for later
     */
    public void onNotificationMessageClicked(Context context, String url, boolean isNoAccess) {
    }
}
