/*
 * Wraps a nested imgs object holding two image strings, one for coins and one for room coins; both
 * levels are Serializable.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;

public class PictureConfigInfo implements Serializable {
    public PictureConfigInnerInfo imgs;

    public static class PictureConfigInnerInfo implements Serializable {
        // 出币图片
        public String coinImg;
        // 房间币图片
        public String roomCoinImg;
    }
}
