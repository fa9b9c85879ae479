/*
 * Lists page modules, each one a type string with an untyped, nullable data object.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class CustomizeModuleEntity implements Serializable {
    public List<ModuleItem> modules;

    public static class ModuleItem implements Serializable {
        public String type; //"COIN", "COUPON", "FOLLOW_WECHAT","INVITE_FRIENDS"," SIGN_IN", "MEMBER","BUY_COIN", "BIG_EVENT"
        @Nullable
        public Object data;

        /**
         * The no-argument form leaves type null and the other form sets only type, so data stays
         * null either way.
         */
        public ModuleItem() {

        }

        public ModuleItem(String t) {
            type = t;
        }
    }
}
