/*
 * Wraps a response with code, msg and data, where data holds a list of dolls with stock, price and
 * a client-side selected flag.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class MixDollDetail implements Serializable {
    public int code;
    public String msg;
    public Data data;

    public static class Data implements Serializable {
        public List<Dolls> list;

        public static class Dolls implements Serializable {
            public String catchId;
            public String name;
            public String icon;
            public int stock;
            public int dollId;
            public String price;
            /**
             * selected starts false and is not transient, so it travels with the object through
             * Java serialization.
             */
            private boolean selected;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
