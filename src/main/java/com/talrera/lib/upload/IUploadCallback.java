package com.talrera.lib.upload;

/**
 * Outcome of an upload: the stored name, or a failure code.
 */
public interface IUploadCallback {

    void onComplete(String result);

    void onUploadFail(int code);
}
