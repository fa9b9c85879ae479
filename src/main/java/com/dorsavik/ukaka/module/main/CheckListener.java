/*
 * Declares a single callback that receives a content string.
 */
package com.dorsavik.ukaka.module.main;

public interface CheckListener {

    void doNext(String content);

}
