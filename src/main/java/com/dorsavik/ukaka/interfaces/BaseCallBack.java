/*
 * Generic callback that delivers a result together with an int status.
 */
package com.dorsavik.ukaka.interfaces;

public interface BaseCallBack<T> {

    void onResult(T t, int success);

}
