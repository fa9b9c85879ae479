/*
 * Sets mirrored side gaps and a vertical gap for each staggered-grid item, with top and bottom
 * overridable through setters.
 */
package com.dorsavik.ukaka.constant.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {
    public int top=0,bottom=0,margin;//切割线的尺寸，左右两侧的尺寸和上下的间隙相同
    public  StaggeredGridItemDecoration(int margin){
        this.margin=margin;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params=(StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        int pos=params.getSpanIndex();
        // A zero bottom means unset, so outRect.bottom is left untouched.
        if (bottom!=0){
            outRect.bottom=bottom;
        }
        // A zero top likewise falls back to margin.
        if (top!=0){
            outRect.top=top;
        }else{
            outRect.top=margin;
        }
        // With margin 20, column 0 gets left 20 and right 10; any other column gets right 20 and
        // left 10.
        if (pos==0){
            outRect.left=margin;
            outRect.right=margin/2;
        }else{
            outRect.right=margin;
            outRect.left=margin/2;
        }
    }
    public void setBottom(int bottom){
        this.bottom=bottom;
    }
    public void setTop(int top){
        this.top=top;
    }

}
