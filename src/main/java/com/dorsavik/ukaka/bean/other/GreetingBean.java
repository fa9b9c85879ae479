/*
 * Holds one greeting entry: its text, a type code, creation and update times as long values, a
 * tenant id, and two separate identifiers. All seven fields are private, and each has a plain
 * getter and setter pair with no validation.
 */
package com.dorsavik.ukaka.bean.other;

public class GreetingBean {

    /**
     * createdTime : 1571816266814
     * greetingId : 1-160d74113c5
     * greetingText : 在吗？在吗？？在吗？？？
     * greetingTextType : 1
     * id : 30
     * lastUpdatedTime : 1571969420797
     * tenantId : 1
     */

    private long createdTime;
    /**
     * greetingId is a String, unlike the int id below; the two are stored independently and
     * nothing here links them.
     */
    private String greetingId;
    private String greetingText;
    /**
     * greetingTextType is an int code; this class defines no values for it.
     */
    private int greetingTextType;
    private int id;
    private long lastUpdatedTime;
    private int tenantId;

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getGreetingId() {
        return greetingId;
    }

    public void setGreetingId(String greetingId) {
        this.greetingId = greetingId;
    }

    public String getGreetingText() {
        return greetingText;
    }

    public void setGreetingText(String greetingText) {
        this.greetingText = greetingText;
    }

    public int getGreetingTextType() {
        return greetingTextType;
    }

    public void setGreetingTextType(int greetingTextType) {
        this.greetingTextType = greetingTextType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }
}
