/*
 * Carries a theme's URLs, colors, id, name and version, and passes it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same nine fields in
 * the same order, because Parcel values are read by position. The three color getters return a
 * fixed hex default when their field is null or empty, so callers always get a color string.
 */
package com.dorsavik.ukaka.bean.other;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ThemeEntity implements Parcelable {
    private String androidThemeUrl;
    private String fontColorConf;
    private int id;
    private String iosThemeUrl, themeBgColor;
    private String name;
    private String selectColor;

    /**
     * The default is only returned; it is not written back into the field.
     */
    public String getSelectColor() {
        if (TextUtils.isEmpty(selectColor)) {
            return "#FF9F00";
        }
        return selectColor;
    }

    public String getThemeBgColor() {
        if (TextUtils.isEmpty(themeBgColor)) {
            return "#FFFFFF";
        }
        return themeBgColor;
    }

    public String getUnselectColor() {
        if (TextUtils.isEmpty(unselectColor)) {
            return "#686868";
        }
        return unselectColor;
    }

    private String unselectColor;
    private String version_android;


    /**
     * themeBgColor is written last even though it is declared beside iosThemeUrl. The constructor
     * below also reads it last, and changing the order on one side alone would shift every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidThemeUrl);
        dest.writeString(this.fontColorConf);
        dest.writeInt(this.id);
        dest.writeString(this.iosThemeUrl);
        dest.writeString(this.name);
        dest.writeString(this.selectColor);
        dest.writeString(this.unselectColor);
        dest.writeString(this.version_android);
        dest.writeString(this.themeBgColor);
    }

    public ThemeEntity() {
    }

    /**
     * Reads fields back in exactly the write order. A null written by writeString reads back as
     * null, and the color getters then supply their defaults.
     */
    public ThemeEntity(Parcel in) {
        this.androidThemeUrl = in.readString();
        this.fontColorConf = in.readString();
        this.id = in.readInt();
        this.iosThemeUrl = in.readString();
        this.name = in.readString();
        this.selectColor = in.readString();
        this.unselectColor = in.readString();
        this.version_android = in.readString();
        this.themeBgColor = in.readString();
    }

    /**
     * Lets Parcel and Intent code rebuild instances. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ThemeEntity> CREATOR = new Parcelable.Creator<ThemeEntity>() {
        @Override
        public ThemeEntity createFromParcel(Parcel source) {
            return new ThemeEntity(source);
        }

        @Override
        public ThemeEntity[] newArray(int size) {
            return new ThemeEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAndroidThemeUrl() {
        return androidThemeUrl;
    }

    public String getFontColorConf() {
        return fontColorConf;
    }

    public int getId() {
        return id;
    }

    public String getIosThemeUrl() {
        return iosThemeUrl;
    }

    public String getName() {
        return name;
    }

    public String getVersion_android() {
        return version_android;
    }

    public void setAndroidThemeUrl(String androidThemeUrl) {
        this.androidThemeUrl = androidThemeUrl;
    }

    public void setFontColorConf(String fontColorConf) {
        this.fontColorConf = fontColorConf;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIosThemeUrl(String iosThemeUrl) {
        this.iosThemeUrl = iosThemeUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public void setThemeBgColor(String themeBgColor) {
        this.themeBgColor = themeBgColor;
    }

    public void setUnselectColor(String unselectColor) {
        this.unselectColor = unselectColor;
    }

    public void setVersion_android(String version_android) {
        this.version_android = version_android;
    }
}
