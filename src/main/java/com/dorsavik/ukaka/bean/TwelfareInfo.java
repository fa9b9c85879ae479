package com.dorsavik.ukaka.bean;

import java.util.List;

/**
 * 明日福利: what the user gets tomorrow.
 */
public class TwelfareInfo {
    public List<Bean> list;

    public static class Bean {
        public int type;
        public String name;
        public String count;
        /** 1 when reached. */
        public int status;
        public String target;
    }
}
