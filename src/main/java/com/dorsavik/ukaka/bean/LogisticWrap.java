/*
 * Holds a parcel's tracking steps as a list of station-and-time pairs with plain getters and
 * setters; nothing here sorts or checks them.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

/**
 * Tracking of a parcel, newest step first.
 */
public class LogisticWrap {
    /**
     * Null until setList is called; getList hands back this same list, not a copy.
     */
    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    public static class Bean {
        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }
    }
}
