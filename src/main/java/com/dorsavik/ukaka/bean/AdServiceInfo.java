/*
 * Groups three lists of ad entries for banners, pop-ups and small home recommendations, each entry
 * carrying text, two images, titles and a link, and every list stays null until assigned.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

/**
 * 首页Banner数据
 **/
public class AdServiceInfo {
    public List<AdServiceInnerInfo> adList;
    public List<AdServiceInnerInfo> popUpList; //弹窗信息
    public List<AdServiceInnerInfo> floatList; //首页小推荐

    public static class AdServiceInnerInfo {
        public String id;
        public String adText;
        public String adImage;//小图
        public String adBigImage;//大图
        public String topTitle;
        public String topSubtitle;
        public String link;//跳转链接
    }
}
