// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.List;

/** Holds the chat UI's helpers: the notifier, the profile provider and the open chat activities. */
public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();

    private final Notifier notifier = new Notifier();
    private final List<Activity> activities = new ArrayList<>();
    private Context appContext;
    private UserProfileProvider userProfileProvider;

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView userNameView);
    }

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setUserProfileProvider(UserProfileProvider provider) {
        userProfileProvider = provider;
    }
}
