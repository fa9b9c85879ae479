/*
 * Holds a single int muted code; only 2 marks muted, so checks compare against 2.
 */
package com.dorsavik.ukaka.bean.other;

public class OtherInfo {
    public int muted; //2用户是被禁言，其他就是没，
}
