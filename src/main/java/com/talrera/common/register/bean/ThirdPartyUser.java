/*
 * Mutable holder for a third-party sign-in profile: two identifiers (unionId, openId), display
 * fields (nick, sex, avatar), location (country, province, city) and an access token. Each field
 * is read and written through a plain getter and setter with no checks, so any value, null
 * included, is accepted.
 */
package com.talrera.common.register.bean;

public class ThirdPartyUser {

    /**
     * 获取的用户名就叫nick
     */
    private String unionId;
    private String nick;
    /**
     * Plain int, so it reads 0 until setSex is called.
     */
    private int sex;
    private String avatar;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    private String country;
    private String province;
    private String city;
    private String openId;
    /**
     * Kept and exposed through its accessors but left out of toString.
     */
    private String accessToken;

    public String getAvatar() {
        return avatar;
    }



    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }



    public String getNick() {
        return nick;
    }

    public String getOpenId() {
        return openId;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * Builds a one-line dump of every field except accessToken. String fields sit in single quotes
     * and a null one prints as null inside them, e.g. nick='null', while sex prints bare, e.g.
     * sex=0.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ThirdPartyUser{");
        sb.append("unionId='").append(unionId).append('\'');
        sb.append(", nick='").append(nick).append('\'');
        sb.append(", sex=").append(sex);
        sb.append(", avatar='").append(avatar).append('\'');
        sb.append(", country='").append(country).append('\'');
        sb.append(", province='").append(province).append('\'');
        sb.append(", city='").append(city).append('\'');
        sb.append(", openId='").append(openId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
