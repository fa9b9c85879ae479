/*
 * A Serializable record of a code image url, a title and a wechat string.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;

public class FansGroupInfo implements Serializable {
    private static final long serialVersionUID = -3583172697830490379L;

    public String url; //二维码
    public String title;
    public String wechat;
}
