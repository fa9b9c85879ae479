/*
 * Draws a rounded bar under pager titles that covers the middle half of each title's content,
 * sliding and changing color as the pager scrolls. The navigator first hands over the title
 * positions through onPositionDataProvide. Each onPageScrolled call then interpolates the bar's
 * rectangle and fill color between the current and next titles, and onDraw paints the stored
 * rectangle. Separate start and end interpolators move the left and right edges, so the bar can
 * stretch or shrink mid-scroll. Offsets, height and radius are plain fields that take effect on
 * the next scroll.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class HalfIndicator extends View implements IPagerIndicator {
    public Paint paint;
    public float lineHeight;
    public float lineWidth;
    public float roundRadius;
    public float xOffset;
    public float yOffset;
    public List<Integer> colors;
    public List<PositionData> positionDataList;
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();
    public RectF indicatorRect = new RectF();

    public HalfIndicator(Context context) {
        super(context);
        initDefaults(context);
    }

    public final void initDefaults(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // The default height is 3 dp and the default width is 10 dp, both converted to pixels for
        // the current display.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Until position data arrives, the rectangle keeps its previous value and no redraw is
        // requested.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        if (colors != null && colors.size() > 0) {
            // Colors cycle by page: with 3 colors, page 4 starts from colors[1] and blends toward
            // colors[2] as positionOffset goes from 0 to 1. Math.abs keeps the list index
            // non-negative.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            paint.setColor(color);
        }

        // The indicator covers the middle half of the title's content
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
        // Each edge is inset by a quarter of the content width plus xOffset. For content from 100
        // to 180 with xOffset 0, this gives left 120 and right 160, which is the middle 40 px.
        float leftX = current.mContentLeft + xOffset + (current.mContentRight - current.mContentLeft) / 4;
        float nextLeftX = next.mContentLeft + xOffset + (next.mContentRight - next.mContentLeft) / 4;
        float rightX = current.mContentRight - xOffset - (current.mContentRight - current.mContentLeft) / 4;
        float nextRightX = next.mContentRight - xOffset - (next.mContentRight - next.mContentLeft) / 4;

        // Each edge moves from its current value toward its next value by its own interpolated
        // fraction of positionOffset.
        indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The bar sits on the view's bottom edge, raised by yOffset and lineHeight pixels tall.
        indicatorRect.top = getHeight() - lineHeight - yOffset;
        indicatorRect.bottom = getHeight() - yOffset;

        // The redraw request makes onDraw paint the updated rectangle.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        // A null interpolator falls back to linear, so onPageScrolled always has an interpolator
        // to call.
        if (endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        // Same null fallback as setEndInterpolator, applied to the left edge.
        if (startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(indicatorRect, roundRadius, roundRadius, paint);
    }

    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array as a fixed-size list that shares that array.
        this.colors = Arrays.asList(colors);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
