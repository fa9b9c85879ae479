package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class BannerWrap {
    public List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public static class Bean implements Serializable {
        /** A bundled picture used instead of fileid; 0 when there is none. */
        public int localRes;
        public String fileid;
        public String url;
        /** The doll the banner advertises, if any. */
        public MachineBean doll;
        /** A doll not on sale yet. */
        public boolean fakeDoll;
    }
}
