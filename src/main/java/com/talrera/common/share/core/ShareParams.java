/*
 * Plain mutable holder for one share request of the share library: each setter stores its value as
 * given and each getter returns it, with no checks and no defaults beyond Java's zero values, so
 * unset text fields read as null, flag as 0 and typeMiniProgram as false.
 */
package com.talrera.common.share.core;

import android.graphics.Bitmap;

/**
 * What to share: title, text, the page it links to, and the picture (url, local path, bytes or
 * bitmap). flag picks the WeChat scene; a mini-program share opens filePath (its user name) at url.
 */
public class ShareParams {
    private String title;
    private String text;
    private String siteUrl;
    private String imageUrl;
    private String imagePath;
    /**
     * Only one of imageUrl, imagePath, imageData or bitmap needs to be set; nothing here enforces
     * that or picks between them.
     */
    private byte[] imageData;
    private Bitmap bitmap;
    /**
     * Left at 0 unless setFlag is called, so an unset request asks for WeChat scene 0.
     */
    private int flag;
    private String url;
    private String filePath;
    /**
     * Defaults to false, so a request is a normal share until setTypeMiniProgram(true) is called.
     */
    private boolean typeMiniProgram;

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
        // The array is kept by reference, so changing it after this call changes what is shared.
        this.imageData = imageData;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean getTypeMiniProgram() {
        return typeMiniProgram;
    }

    public void setTypeMiniProgram(boolean typeMiniProgram) {
        this.typeMiniProgram = typeMiniProgram;
    }
}
