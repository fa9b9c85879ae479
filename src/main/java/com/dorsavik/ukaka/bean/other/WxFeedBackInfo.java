/*
 * Holds one public string field, qwUrl, with no methods or validation.
 */
package com.dorsavik.ukaka.bean.other;

public class WxFeedBackInfo {
    public String qwUrl;
}
