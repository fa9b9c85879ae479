package com.dorsavik.ukaka.util;

import android.text.TextUtils;

import com.dorsavik.ukaka.bean.account.Account;

/**
 * 隐藏部分用户昵称: other players' nicks are shown with their middle masked; the current user sees
 * their own nick in full.
 */
public class NickUtils {

    /**
     * For example "小熊猫" becomes "小*猫", "阿宝" becomes "阿*" and "Tom" becomes "T*m". An empty
     * nick falls back to the user id, masked the same way.
     */
    public static String hideUserNick(String userId, String nick) {
        String name = TextUtils.isEmpty(nick) ? userId : nick;
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (!TextUtils.isEmpty(userId) && TextUtils.equals(userId, Account.curUid())) {
            return name;
        }
        int length = name.codePointCount(0, name.length());
        if (length == 1) {
            return name;
        }
        int firstEnd = name.offsetByCodePoints(0, 1);
        if (length == 2) {
            return name.substring(0, firstEnd) + "*";
        }
        int lastStart = name.offsetByCodePoints(0, length - 1);
        return name.substring(0, firstEnd) + "*" + name.substring(lastStart);
    }
}
