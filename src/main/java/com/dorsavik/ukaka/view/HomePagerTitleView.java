/*
 * Acts as one pager tab title: a horizontal row holding an icon, hidden by default, before
 * single-line text that is ellipsized at the end. While the pager scrolls, the navigator calls
 * onEnter and onLeave with a 0–1 fraction. These blend the text between the normal and selected
 * colors and scale the whole title between minScale and 1. onSelected and onDeselected switch bold
 * text on or off when bold is enabled. The getContent methods report the measured text bounds, so
 * an indicator can align with the text rather than the whole tab.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class HomePagerTitleView extends LinearLayout implements IMeasurablePagerTitleView {

    public TextView textView;
    public ImageView imageView;

    public int normalColor;
    public int selectedColor;
    public float minScale = 1.0f;
    public boolean useBold = false;

    public HomePagerTitleView(Context context) {
        super(context);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        textView = new TextView(context);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(GONE);

        this.addView(imageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        // The font's full height, from top to bottom metrics, is centered on the view's vertical
        // middle. With view height 48 and text height 20, this returns 34, and getContentTop
        // returns 14.
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    @Override
    public int getContentLeft() {
        Rect indicatorRect = new Rect();
        Paint textPaint = textView.getPaint();
        textPaint.getTextBounds(textView.getText().toString(), 0, textView.getText().length(), indicatorRect);
        int textWidth = indicatorRect.width();
        // The text view's center is offset by half the measured glyph width, and getLeft is added
        // to convert into the parent's coordinates. For a view at 200, text view left 10, width 60
        // and glyphs 40 wide, this returns 220, and getContentRight returns 260.
        return getLeft() + textView.getLeft() + textView.getWidth() / 2 - textWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect indicatorRect = new Rect();
        Paint textPaint = textView.getPaint();
        textPaint.getTextBounds(textView.getText().toString(), 0, textView.getText().length(), indicatorRect);
        int textWidth = indicatorRect.width();
        return getLeft() + textView.getLeft() + textView.getWidth() / 2 + textWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (isUseBold()) {
            // Resetting to the default typeface happens only when bold is in use; otherwise any
            // typeface set on the text view is left as it is.
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Color and scale follow the same fraction, so at enterPercent 0 the title looks fully
        // normal and at 1 it looks fully selected.
        int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        textView.setTextColor(color);


        // With minScale 0.8 and enterPercent 0.5, the scale is 0.8 + 0.2 × 0.5 = 0.9.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
        textView.setTextColor(color);

        // Mirrors onEnter: the scale shrinks from 1 toward minScale as leavePercent grows.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (isUseBold()) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public boolean isUseBold() {
        return useBold;
    }

    public void setManScale(float minScale) {
        // This sets the scale applied when the title is fully unselected; 1.0 disables scaling.
        this.minScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }


    public void setUseBold(boolean useBold) {
        this.useBold = useBold;
    }
}
