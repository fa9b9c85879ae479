/*
 * Three styled TextViews (left, center, right), inflated from price_view2 and bound by
 * ButterKnife. Every constructor ends in the three-argument one, which reads styled attributes
 * with dimension, color and bold fallbacks, then runs init to inflate, bind and apply the style.
 * The later color and size setters change only the views, not the stored fields.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.ukaka.R;

/**
 * 给价格用的控件，有红色的小符号
 */
public class PriceView2 extends FrameLayout {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;

    private float leftSize;
    private float centerSize;
    private float rightSize;
    private String leftText;
    private String centerText;
    private String rightText;
    private int textColor;
    private float rightMargin;
    private boolean boldText;

    /**
     * Reads no attributes: uses the same defaults as the XML path, left text cleared.
     */
    public PriceView2(@NonNull Context context) {
        this(context, null);
    }

    public PriceView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceView2);
        // Raw indices into R.styleable.PriceView2. Sizes come back in pixels, so applyStyle uses
        // COMPLEX_UNIT_PX.
        leftSize = typedArray.getDimension(5, getResources().getDimension(R.dimen.s11));
        centerSize = typedArray.getDimension(1, getResources().getDimension(R.dimen.s21));
        rightSize = typedArray.getDimension(7, getResources().getDimension(R.dimen.s11));

        leftText = typedArray.getString(6);
        centerText = typedArray.getString(2);
        rightText = typedArray.getString(8);

        textColor = typedArray.getColor(3, Color.parseColor("#FF4E2E"));
        // The fallback is 2 px, not dp.
        rightMargin = typedArray.getDimension(4, 2);
        // Bold defaults to on. False leaves the layout's typeface, since bold is only ever added.
        boldText = typedArray.getBoolean(0, true);
        typedArray.recycle();
        init();
    }

    private void init() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.price_view2, this));
        applyStyle();
    }

    private void applyStyle() {
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerSize);
        if (boldText) {
            tvRight.setTypeface(Typeface.DEFAULT_BOLD);
            tvLeft.setTypeface(Typeface.DEFAULT_BOLD);
            tvCenter.setTypeface(Typeface.DEFAULT_BOLD);
        }

        tvLeft.setTextColor(textColor);
        tvCenter.setTextColor(textColor);
        tvRight.setTextColor(textColor);

        // Set unconditionally, so a missing leftText clears the layout's text; center and right
        // keep theirs when empty.
        tvLeft.setText(leftText);

        if (!TextUtils.isEmpty(centerText)) {
            tvCenter.setText(centerText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }

        // rightMargin becomes tvRight's left margin, the gap before the right text. The cast needs
        // tvRight's parent in price_view2 to be a ConstraintLayout.
        if (rightMargin != 0) {
            ((ConstraintLayout.LayoutParams) (tvRight.getLayoutParams())).leftMargin = ((int) rightMargin);
        }
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        // Unlike the left and right setters, this applies empty or null too, clearing the center
        // text.
        tvCenter.setText(centerText);
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        // Empty input updates the field but keeps the shown text.
        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.setText(leftText);
        }
    }

    public void setCenterTextColor(int color) {
        tvCenter.setTextColor(color);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setLeftTextColor(int color) {
        tvLeft.setTextColor(color);
    }

    public void setCenterTextColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for an unknown string.
        tvCenter.setTextColor(Color.parseColor(color));
    }

    public void setRightTextColor(String color) {
        tvRight.setTextColor(Color.parseColor(color));
    }

    public void setCenterTextSize(float textSize){
        // Size is in pixels, not sp; centerSize is not updated.
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
    }
}
