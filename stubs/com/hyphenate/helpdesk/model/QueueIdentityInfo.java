// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The queue a chat is scheduled into. */
public class QueueIdentityInfo extends Content {
    public static final Parcelable.Creator<QueueIdentityInfo> CREATOR = new Parcelable.Creator<QueueIdentityInfo>() {
        @Override
        public QueueIdentityInfo createFromParcel(Parcel in) {
            return new QueueIdentityInfo(in);
        }

        @Override
        public QueueIdentityInfo[] newArray(int size) {
            return new QueueIdentityInfo[size];
        }
    };

    QueueIdentityInfo() {
    }

    private QueueIdentityInfo(Parcel in) {
        super(in);
    }

    public QueueIdentityInfo queueName(String value) {
        put("queueName", value);
        return this;
    }
}
