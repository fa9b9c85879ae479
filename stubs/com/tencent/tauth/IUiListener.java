// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): not the vendor's code; only the members this app calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
