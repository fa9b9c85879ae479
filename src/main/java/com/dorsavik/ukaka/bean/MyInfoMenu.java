/*
 * The "my" page menu is a public list of MenuData entries, each a plain holder of picture, title,
 * subtitle and link with getters and setters and no checks.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

/**
 * The entries of the "my" page's menu, each opening a link.
 */
public class MyInfoMenu {
    /**
     * Public and null until assigned; readers reach it directly, with no getter.
     */
    public List<MenuData> menu;

    public static class MenuData {
        private String pic;
        private String title;
        private String subTitle;
        private String link;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
