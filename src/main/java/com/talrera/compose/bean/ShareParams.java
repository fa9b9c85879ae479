package com.talrera.compose.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * What to share: shareType ("wx", "qq", "sina") picks the platform; flag picks the WeChat scene
 * (0 timeline, 1 chat). Passed to the share screens as an intent extra, so the bitmap stays out of
 * the serialized form (ComposeManager.shareBitmap carries it).
 */
public class ShareParams implements Serializable {
    public String shareType;
    public transient Bitmap bitmap;
    public boolean isShareToQQFriend;
    private String title;
    private String text;
    private String siteUrl;
    private String imageUrl;
    private String imagePath;
    private byte[] imageData;
    private int flag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
