// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;

import java.util.List;

/** The visitor's details shown to the agent. */
public class VisitorInfo extends Content {
    public static final Parcelable.Creator<VisitorInfo> CREATOR = new Parcelable.Creator<VisitorInfo>() {
        @Override
        public VisitorInfo createFromParcel(Parcel in) {
            return new VisitorInfo(in);
        }

        @Override
        public VisitorInfo[] newArray(int size) {
            return new VisitorInfo[size];
        }
    };

    VisitorInfo() {
    }

    private VisitorInfo(Parcel in) {
        super(in);
    }

    public VisitorInfo nickName(String value) {
        put("nickName", value);
        return this;
    }

    public VisitorInfo name(String value) {
        put("name", value);
        return this;
    }

    public VisitorInfo description(String value) {
        put("description", value);
        return this;
    }

    public VisitorInfo phone(String value) {
        put("phone", value);
        return this;
    }

    public VisitorInfo qq(String value) {
        put("qq", value);
        return this;
    }

    public VisitorInfo companyName(String value) {
        put("companyName", value);
        return this;
    }

    public VisitorInfo email(String value) {
        put("email", value);
        return this;
    }

    public VisitorInfo vip(List<String> tags) {
        put("vip", new JSONArray(tags));
        return this;
    }
}
