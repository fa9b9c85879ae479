/*
 * Callback that receives the file path of one picked picture or video.
 */
package com.dorsavik.ukaka.engine;

public interface PictureSelectListener {
    void onResult(String path);
}
