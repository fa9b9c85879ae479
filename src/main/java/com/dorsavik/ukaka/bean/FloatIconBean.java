/*
 * A response envelope whose data holds five lists of floating icons, one per page name, with each
 * icon giving an app name, url, position, pictures, status and an optional timeout. Every list
 * starts null.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class FloatIconBean {

    public Data data;
    public int code;
    public String msg;

    public static class Data {
        public List<Dollpage> dollpage;
        public List<Dollpage> homepage;
        public List<Dollpage> listpage;
        public List<Dollpage> livepage;
        public List<Dollpage> userpage;

        public static class Dollpage {
            public String appname;
            public String url;
            public String position;
            public String sharePic; //更换头像的时候才去获取
            public int status;
            public String pic;
            public int showTimeOut; //1:自定义倒计时
            public long timeOutSec;
        }
    }
}
