/*
 * Wraps a list of Bean entries. Each entry is a serializable item with score, stock and price,
 * plus a selection flag that callers set.
 */
package com.dorsavik.ukaka.bean.other;

import java.io.Serializable;
import java.util.List;

public class StyleDollWrap {
    public List<Bean> list;

    public static class Bean implements Serializable {
        public String dollId, name, icon, catchId;
        public int score, stock;

        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public float price;
    }

}
