/*
 * Describes a pop-up by its id, jump type, title and picture, plus a list of awards whose type,
 * image, name and count are all strings.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class CancelGameShareInfo {
    public String id;
    public int jumpType;
    public String title;
    public String popPicture;
    public List<Award> award;

    public static class Award {
        public String awardType;
        public String awardImg;
        public String awardName;
        public String awardNum;
    }
}
