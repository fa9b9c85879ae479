/*
 * Holds a list of gifts, each a name plus award id, name, type, count, image and message, all
 * strings and all Serializable.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class DyGiftBaseInfo implements Serializable {
    public List<DouyinGift> awardVos;
    public static class DouyinGift implements Serializable {
        public String name;
        public String awardId;
        public String awardName;
        public String awardType;
        public String awardNum;
        public String awardImg;
        public String awardMsg;
    }
}
