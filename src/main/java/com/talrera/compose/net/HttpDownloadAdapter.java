package com.talrera.compose.net;

import java.io.File;

/**
 * Callback of a download. onDownloadSuccess(file, cacheFile) tells whether the file was already
 * there; by default it hands on to onDownloadSuccess(file).
 */
public abstract class HttpDownloadAdapter {

    public void onDownloadStart(File file) {
    }

    public void onDownloadProgressChange(File file, int percent) {
    }

    public void onDownloadSuccess(File file, boolean cacheFile) {
        onDownloadSuccess(file);
    }

    public void onDownloadSuccess(File file) {
    }

    public void onDownloadFail(File file, Throwable throwable) {
    }
}
