/*
 * Carries one page of highlight video items and a boolean more flag; both the page and its items
 * are Serializable.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class HighlightEntity implements Serializable {
    public List<HighlightItem> list;
    public boolean more;

    public static class HighlightItem implements Serializable {
        public String gameId;

        public String cover;
        public String videoUrl;
        public long createTime;
        public long endTime;

        /**
         * Sets only cover and videoUrl; gameId stays null and createTime and endTime stay 0 until
         * assigned.
         */
        public HighlightItem(String cover, String videoUrl) {
            this.cover = cover;
            this.videoUrl = videoUrl;
        }
    }
}
