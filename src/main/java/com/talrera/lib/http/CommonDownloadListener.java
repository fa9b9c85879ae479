package com.talrera.lib.http;

/**
 * Callbacks of a download, on the main thread: the saved file's path, or the error.
 */
public abstract class CommonDownloadListener {

    public abstract void onFinish(String path);

    public abstract void onDownloadError(Exception e);
}
