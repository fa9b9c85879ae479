/*
 * Holds exchange plans: ExchangePlan keeps a settingId and a list of Bean entries, each describing
 * one exchangeable doll with its icon, id, name, extra note, image index and planId. Bean also
 * carries public settingId, selected and planType fields, and selected is mirrored by isSelected
 * and setSelected.
 */
package com.dorsavik.ukaka.bean.other;

import java.util.List;

public class ExchangePlan {

    private List<Bean> plans;
    /**
     * This settingId and each Bean.settingId are separate fields; nothing here copies one into the
     * other.
     */
    private int settingId;

    /**
     * Returns the stored list itself, so changes to it alter this plan set.
     */
    public List<Bean> getPlans() {
        return plans;
    }

    public void setPlans(List<Bean> plans) {
        this.plans = plans;
    }

    public int getSettingId() {
        return settingId;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public static class Bean {

        /**
         * excDollIcon : /dolls/megback/20180915/201809151146O1JE8L7AQB.jpg
         * excDollId : 13797584092
         * excDollName : CF-红边独角兽
         * extraComStr : 磁针部位需拆卸
         * imgShowIndex : 1
         * planId : 11252
         */

        private String excDollIcon;
        /**
         * excDollId is a String while planId is an int.
         */
        private String excDollId;
        private String excDollName;
        private String extraComStr;
        private int imgShowIndex;
        private int planId;
        /**
         * settingId, selected and planType are public; only selected also has accessors, and both
         * routes touch the same field.
         */
        public int settingId;
        public boolean selected;
        public String planType;


        public String getExcDollIcon() {
            return excDollIcon;
        }

        public void setExcDollIcon(String excDollIcon) {
            this.excDollIcon = excDollIcon;
        }

        public String getExcDollId() {
            return excDollId;
        }

        public void setExcDollId(String excDollId) {
            this.excDollId = excDollId;
        }

        public String getExcDollName() {
            return excDollName;
        }

        public void setExcDollName(String excDollName) {
            this.excDollName = excDollName;
        }

        public String getExtraComStr() {
            return extraComStr;
        }

        public void setExtraComStr(String extraComStr) {
            this.extraComStr = extraComStr;
        }

        public int getImgShowIndex() {
            return imgShowIndex;
        }

        public void setImgShowIndex(int imgShowIndex) {
            this.imgShowIndex = imgShowIndex;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
