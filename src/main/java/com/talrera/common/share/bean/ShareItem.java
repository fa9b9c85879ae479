/*
 * Mutable holder for one choice in a share list: a title, a logo Drawable, and the target app's
 * name, package and activity name.
 */
package com.talrera.common.share.bean;

import android.graphics.drawable.Drawable;

/**
 * Describe: 分享选项
 */
public class ShareItem {
    /**
     * These fields have package access, so classes in this package can read and set them without
     * the accessors.
     */
    String title;
    Drawable logo;
    String activityName;
    String packageName;
    String appName;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public ShareItem() {
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getLogo() {
        return logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLogo(Drawable logo) {
        this.logo = logo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fills four of the five fields; appName stays null unless setAppName is called.
     */
    public ShareItem(String title, Drawable logo,String activityName,String packageName) {
        this.title = title;
        this.logo = logo;
        this.activityName = activityName;
        this.packageName = packageName;
    }
}
