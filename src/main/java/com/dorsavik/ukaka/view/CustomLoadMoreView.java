/*
 * Load-more footer for the adapter library's LoadMoreView, pointing it at the load_more2 layout
 * and the view ids inside it for each state.
 */
package com.dorsavik.ukaka.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dorsavik.ukaka.R;

public class CustomLoadMoreView extends LoadMoreView {
    public  static final int APPEAL = 1;

    public int type;

    /**
     * type only chooses the end view; APPEAL is the only value treated specially.
     */
    public CustomLoadMoreView(int appeal) {
          type = appeal;
    }

    @Override public int getLayoutId() {
        return R.layout.load_more2;
    }

    @Override public int getLoadingViewId() {
        return R.id.bn_load;
    }

    @Override public int getLoadFailViewId() {
        return R.id.tv_prompt;
    }

    @Override public int getLoadEndViewId() {
        // APPEAL shows load_more_load_end_view3, and any other type shows load_more_load_end_view.
        return type == APPEAL ? R.id.load_more_load_end_view3 : R.id.load_more_load_end_view;
    }

}
