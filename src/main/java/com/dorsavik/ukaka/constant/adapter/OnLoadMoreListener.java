package com.dorsavik.ukaka.constant.adapter;

/**
 * 上拉加载监听
 */
public interface OnLoadMoreListener {

    /**
     *  加载更多 由此触发后续操作 请求更多（loadMore)
     */
   void onLoadMoreRequested();
}
