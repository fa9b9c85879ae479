/*
 * Caps the height spec passed to RecyclerView at maxHeight. The value is read from
 * android:maxHeight in the constructor, or changed through setMaxHeight, which also requests a new
 * layout.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its items up to android:maxHeight and scrolls beyond it. Without
 * android:maxHeight it behaves like a plain RecyclerView.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // A missing attribute gives 0, which onMeasure treats as no cap.
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightSpec);
            int mode = View.MeasureSpec.getMode(heightSpec);
            // Only an unbounded spec, or one larger than the cap, is replaced by AT_MOST
            // maxHeight, so the list wraps its items up to the cap. For example, EXACTLY 800 with
            // maxHeight 500 becomes AT_MOST 500, while EXACTLY 300 is kept.
            if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
