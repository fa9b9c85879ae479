// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/** Extra details attached to a chat (visitor, order, queue), kept as a JSON object. */
public abstract class Content implements Parcelable {
    final JSONObject content;

    Content() {
        content = new JSONObject();
    }

    Content(Parcel in) {
        try {
            content = new JSONObject(in.readString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject getContentObject() {
        return content;
    }

    final void put(String key, Object value) {
        try {
            content.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content.toString());
    }
}
