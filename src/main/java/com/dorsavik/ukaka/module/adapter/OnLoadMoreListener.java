/*
 * LoadingView calls this when the footer should fetch the next page.
 */
package com.dorsavik.ukaka.module.adapter;

public interface OnLoadMoreListener {
    void onLoadMoreRequested();
}
