/*
 * Compound view of two side-by-side TextViews, inflated from R.layout.compose_text into this
 * FrameLayout and bound with ButterKnife. The constructor reads sizes, colour, bold flags, texts,
 * a gap and a strike-through flag from styled attributes into fields. initViews then inflates,
 * binds and calls applyAttributes, which needs the bound views. The smaller text is
 * baseline-aligned to the larger one through ConstraintLayout params. Later setters change the
 * field and the matching view at once.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.ukaka.R;

public class ComposeTextView extends FrameLayout {
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    public float leftSize;
    public float rightSize;
    public float leftMarginGap;
    public int textColor;
    public boolean leftBold;
    public boolean rightBold;
    public String leftText;
    public String rightText;
    public boolean deleteLine;

    public ComposeTextView(@NonNull Context context) {
        this(context, null);
    }

    public ComposeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ComposeTextView);
        // Attribute indices: 0 colour, 1 gap, 2 left bold, 3 left size, 4 left text, 5 right bold,
        // 6 right size, 7 right text, 8 strike-through; sizes are in pixels.
        leftSize = ta.getDimension(3, getResources().getDimension(R.dimen.s20));
        rightSize = ta.getDimension(6, getResources().getDimension(R.dimen.s12));
        leftMarginGap = ta.getDimension(1, 0f);
        textColor = ta.getColor(0, Color.parseColor("#FF4E2E"));
        leftBold = ta.getBoolean(2, false);
        rightBold = ta.getBoolean(5, false);
        leftText = ta.getString(4);
        rightText = ta.getString(7);
        //添加删除线
        deleteLine = ta.getBoolean(8, false);
        ta.recycle();
        initViews();
    }

    public final void applyAttributes() {
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        // Both views must carry ConstraintLayout params, or these casts throw.
        ConstraintLayout.LayoutParams paramLeft = (ConstraintLayout.LayoutParams) tvLeft.getLayoutParams();
        ConstraintLayout.LayoutParams paramRight = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();
        // The smaller text aligns its baseline to the larger one; when the sizes are equal, the
        // left follows the right.
        if (leftSize > rightSize) {
            paramRight.baselineToBaseline = tvLeft.getId();
        } else {
            paramLeft.baselineToBaseline = tvRight.getId();
        }
        if (leftBold) {
            tvLeft.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (rightBold) {
            tvRight.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tvLeft.setTextColor(textColor);
        tvRight.setTextColor(textColor);
        // Null or empty text keeps whatever the inflated layout already shows.
        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }
        // The gap becomes the right view's left margin; a value of 0 keeps the margin from the
        // layout.
        if (leftMarginGap != 0) {
            paramRight.leftMargin = (int) leftMarginGap;
        }
        if (deleteLine) {
            tvLeft.setPaintFlags(tvLeft.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvRight.setPaintFlags(tvRight.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public final void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.compose_text, this);
        ButterKnife.bind(this, rootView);
        applyAttributes();
    }

    /**
     * Clears only the strike-through bit and leaves the other paint flags and the deleteLine field
     * unchanged.
     */
    public void cancelDeleteLine() {
        tvLeft.setPaintFlags(tvLeft.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        tvRight.setPaintFlags(tvRight.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    public void setLeftSize(float leftSize) {
        this.leftSize = leftSize;
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
    }

    /**
     * Stores the value, but a null or empty string leaves the shown text as it was.
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.setText(leftText);
        }
    }

    public void setRightSize(float rightSize) {
        this.rightSize = rightSize;
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }
}
