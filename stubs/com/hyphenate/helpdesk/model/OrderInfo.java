// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

/** An order card sent with a chat message. */
public class OrderInfo extends Content {
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    OrderInfo() {
    }

    private OrderInfo(Parcel in) {
        super(in);
    }

    public OrderInfo title(String value) {
        put("title", value);
        return this;
    }

    public OrderInfo orderTitle(String value) {
        put("order_title", value);
        return this;
    }

    public OrderInfo desc(String value) {
        put("desc", value);
        return this;
    }

    public OrderInfo imageUrl(String value) {
        put("img_url", value);
        return this;
    }
}
