/*
 * Holds a list of icon entries, each carrying an icon, a type name and a link, behind plain
 * getters and setters that do no checks.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class ActionWrap {
    /**
     * Null until set, and getActivityIcons returns the very list that was stored.
     */
    private List<Bean> activityIcons;

    public List<Bean> getActivityIcons() {
        return activityIcons;
    }

    public void setActivityIcons(List<Bean> activityIcons) {
        this.activityIcons = activityIcons;
    }

    /**
     * One icon entry, and all three of its fields start null.
     */
    public static class Bean {

        private String typeIcon;

        private String typeName;

        private String link;

        public String getLink() {
            return link;
        }

        public String getTypeIcon() {
            return typeIcon;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTypeIcon(String typeIcon) {
            this.typeIcon = typeIcon;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
