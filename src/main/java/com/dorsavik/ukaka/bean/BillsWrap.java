/*
 * A list of bill rows, each with number, title and time held as strings, plus a more flag.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class BillsWrap {
    public List<Bean> list;
    public boolean more;

    public static class Bean {
        public String number;
        public String title;
        public String time;
    }
}
