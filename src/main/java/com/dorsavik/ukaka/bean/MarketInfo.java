/*
 * Holds two lists of IconBean: icon sits behind accessors, while vipIcon is a public field.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class MarketInfo {

    private List<IconBean> icon;
    public List<IconBean> vipIcon;

    public List<IconBean> getIcon() {
        return icon;
    }

    public void setIcon(List<IconBean> icon) {
        this.icon = icon;
    }

    /**
     * Each icon keeps icon_id and icon_image private behind snake_case accessors, while vip_level
     * and img are public, so code reading an icon mixes getters and direct field access.
     */
    public static class IconBean {
        private String icon_id;
        private String icon_image;
        public int vip_level;
        public String img;

        public String getIcon_id() {
            return icon_id;
        }

        public String getIcon_image() {
            return icon_image;
        }

        public void setIcon_id(String icon_id) {
            this.icon_id = icon_id;
        }

        public void setIcon_image(String icon_image) {
            this.icon_image = icon_image;
        }
    }
}
