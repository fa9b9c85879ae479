/*
 * Page indicator for MagicIndicator that draws one dot per page in a centered row, with the
 * selected page drawn as a wider rounded bar. The dot count comes from the adapter, read in
 * setAdapter and notifyDataSetChanged. onPageSelected moves the bar, onMeasure sizes the row from
 * the count, and onLayout computes the offsets that center it. Scroll offsets and the attach and
 * detach callbacks are ignored.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.dorsavik.ukaka.util.APPUtils;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class CRNavigator extends View implements IPagerNavigator {

    public CommonNavigatorAdapter adapter;
    /**
     * These defaults are replaced in the constructor with sizes from APPUtils.getWidth.
     */
    public float dotWidth = 10f;
    public float selectedRadius = 10f;
    public float selectedWidth = 10f;
    public float dotHeight = 10f;
    public float dotSpacing = 10f;
    /**
     * Number of pages. It drives both the measured width and the drawing loop.
     */
    public int count = 0;
    public int selectedIndex;
    public RectF selectedRect = new RectF();
    public RectF dotRect = new RectF();
    public float offsetX;
    public float offsetY;
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public CRNavigator(Context context) {
        super(context);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);
        selectedPaint.setColor(0xffff66b2);
        dotWidth = APPUtils.getWidth(context, 1.3333334f);
        dotSpacing = APPUtils.getWidth(context, 1.6f);
        selectedRadius = APPUtils.getWidth(context, 0.8f);
        dotHeight = APPUtils.getWidth(context, 1.3333334f);
        selectedWidth = APPUtils.getWidth(context, 3.8666666f);
        // Unselected dots are squares of side dotWidth, so drawOval renders circles. The bar is
        // selectedWidth wide and dotHeight tall.
        dotRect.set(0,0,dotWidth,dotWidth);
        selectedRect.set(0,0,selectedWidth,dotHeight);
    }

    public final int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = val;
        } else if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // Without an exact size, the row is as tall as the larger of dotWidth and dotHeight,
            // rounded to the nearest pixel.
            result = (int) (Math.max(dotWidth, dotHeight) + 0.5);
        }

        return result;
    }

    public final int measureWidth(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = val;
        } else if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            if (count == 0) {
                result = 0;
            } else {
                // The row is count-1 dots, each with its spacing, plus one bar. For example, 3
                // pages with dot 10, spacing 10 and bar 30 give a width of 70.
                float r = (count - 1) * (dotWidth + dotSpacing);
                r += selectedWidth;
                result = (int) (r + 0.5);
            }
        }

        return result;
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            int newCount = adapter.getCount();
            // A changed count changes the measured width, so a new layout is needed. The same
            // count only needs a redraw.
            if (count != newCount) {
                count = newCount;
                this.requestLayout();
            } else {
                this.invalidate();
            }

        }
    }

    public void onAttachToMagicIndicator() {
    }

    public void onDetachFromMagicIndicator() {
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count >= 1) {
            for (int i = 0; i < count; i++) {
                // Each left edge is the index times the spacing plus the widths of the items
                // before it, where the selected item counts as selectedWidth rather than dotWidth.
                // For example, with dot 10, spacing 10, bar 30 and page 1 of 3 selected, the edges
                // are 0, 20 and 60 past offsetX.
                float firstItemLeft = i * dotSpacing + offsetX;
                if (selectedIndex == i) {
                        firstItemLeft += i * dotWidth;
                        selectedRect.offsetTo(firstItemLeft, offsetY);
                    canvas.drawRoundRect(selectedRect,selectedRadius,selectedRadius,selectedPaint);
                } else {
                    if (i < selectedIndex) {
                        firstItemLeft += i * dotWidth;
                    }else {
                        firstItemLeft += (i-1) * dotWidth+selectedWidth;
                    }
                    dotRect.offsetTo(firstItemLeft,offsetY);
                    canvas.drawOval(dotRect,dotPaint);
                }
            }
        }
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (count >= 1) {
            float actualRadius = (this.count-1) * (dotWidth+dotSpacing)+selectedWidth;
            // Centers the row horizontally using the same width formula as measureWidth, and
            // vertically using dotWidth as the height.
            this.offsetX = ((float) this.getMeasuredWidth() - actualRadius) / 2f;
            this.offsetY = ((float) this.getMeasuredHeight() - dotWidth)  / 2f;
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Stored as given, with no range check. The next draw moves the bar.
        this.selectedIndex = position;
        this.invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // The count is read right away, but unlike notifyDataSetChanged this requests no new
        // layout.
        this.count = adapter.getCount();
    }

    public void setColor(int normal, int selected) {
        // normal colors the unselected dots and selected colors the bar.
        this.dotPaint.setColor(normal);
        this.selectedPaint.setColor(selected);
    }
}
