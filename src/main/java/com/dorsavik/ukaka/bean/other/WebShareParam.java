/*
 * Collects share settings for a web page: title, text, links, pictures, price and person count as
 * strings, plus flags named for share-all, share-close and close-web. Getters and setters store
 * and return values as given, with no validation. A fresh instance differs from all-default fields
 * only in sharelist and isShareClose.
 */
package com.dorsavik.ukaka.bean.other;

import java.util.ArrayList;
import java.util.List;

public class WebShareParam {

    private String content;

    private String dollId;

    private String imageUrl;

    private String linkurl;

    private String personCount;

    private String picurl;

    private String rmb;

    private boolean specialType;

    private String title;

    private String isPic;

    private String text;

    private boolean isShareAll;

    /**
     * Starts as true, so the flag stays on until setShareClose(false) is called.
     */
    private boolean isShareClose = true;

    private boolean closeWeb;

    /**
     * Starts as an empty ArrayList. getSharelist returns this same list, so callers can add to it
     * in place. setSharelist replaces it, and passing null makes getSharelist return null.
     */
    private List<String> sharelist = new ArrayList<>();


    public boolean isCloseWeb() {
        return closeWeb;
    }

    public void setCloseWeb(boolean closeWeb) {
        this.closeWeb = closeWeb;
    }

    public List<String> getSharelist() {
        return sharelist;
    }

    public boolean isShareClose() {
        return isShareClose;
    }

    public void setShareClose(boolean shareClose) {
        isShareClose = shareClose;
    }

    public void setSharelist(List<String> sharelist) {
        this.sharelist = sharelist;
    }

    public String getLinkurl() {
        return linkurl;
    }


    public boolean isShareAll() {
        return isShareAll;
    }

    public void setShareAll(boolean shareAll) {
        isShareAll = shareAll;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getIsPic() {
        return isPic;
    }

    public void setIsPic(String isPic) {
        this.isPic = isPic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDollId() {
        return dollId;
    }

    public void setDollId(String dollId) {
        this.dollId = dollId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public boolean isSpecialType() {
        return specialType;
    }

    public void setSpecialType(boolean specialType) {
        this.specialType = specialType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
