/*
 * Text box that grows between a collapsed and an expanded height. The same text goes into two
 * TextViews: mText for the collapsed view, and mExpandText inside a scroll view. After the first
 * measure that follows setText, posted tasks read the laid-out line counts to compute
 * collapsedHeight and expandedHeight. expand and retract animate this view's layout height between
 * the two over 200 ms and switch scrolling on or off. Both heights stay 0 until that measurement
 * has run on text longer than one line.
 */
package com.dorsavik.ukaka.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.ukaka.R;

/**
 * 可伸缩文本框
 */

public class ExpandTextView extends RelativeLayout {
    @BindView(R.id.tv_original)
    public TextView mText;
    @BindView(R.id.tv_expand)
    public TextView mExpandText;
    @BindView(R.id.scroll_view)
    public CustomNestedScrollView scrollView;

    public String text;
    public int textColor;

    public int maxLines = 8;
    public boolean needsMeasure = true;

    public int trailingSpace; // Extra layout height beyond the text lines.
    public int collapsedHeight;
    public int expandedHeight;
    public boolean expanded = false;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        // Attributes are read by index: text size in px (default 11), colour (default white) and
        // maxLines (default 8).
        float textSize = array.getDimension(0, 11);
        textColor = array.getColor(1, 0xFFFFFFFF);
        maxLines = array.getInt(2, 8);

        // Inflating with this as the root attaches the layout; the bind call then fills mText,
        // mExpandText and scrollView, which must happen before the lines below use them.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.v_expand_text_view, this));

        mText.setTextColor(textColor);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        mExpandText.setTextColor(textColor);
        mExpandText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        scrollView.setScrollingEnabled(false);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The flag limits measurement to one posted task per setText. Posting waits until mText
        // has a Layout and line counts.
        if (needsMeasure) {
            needsMeasure = false;
            mText.post(() -> {
                initCollapsedState(layoutParams);
            });
        }
    }

    private void initCollapsedState(ViewGroup.LayoutParams layoutParams) {
        // Single-line text returns early and leaves both heights unchanged, so expand animates
        // between old values (0 at first).
        if (mText.getLineCount() == 1) {
            return;
        }
        final Layout layout = mText.getLayout();
        // For example, a layout 130 px tall with 3 lines of 40 px leaves 10 px beyond the lines;
        // values above 20 are dropped below.
        final int trailingSpaceOriginal = layout.getHeight() - mText.getLineHeight() * mText.getLineCount();
        // Never negative
        trailingSpace = Math.max(trailingSpaceOriginal, 0);
        // Discard a trailing space larger than 20px
        if (trailingSpace > 20) {
            trailingSpace = 0;
        }

        // For example, 2 minimum lines of 40 px plus 10 px of trailing space give a collapsed
        // height of 90.
        collapsedHeight = trailingSpace + mText.getLineHeight() * mText.getMinLines();
        layoutParams.height = collapsedHeight;
        setLayoutParams(layoutParams);

        // The expanded height needs mExpandText's line count, so it is read in a second post once
        // that view is laid out.
        mExpandText.post(() -> computeCollapsedHeight());
    }

    private void computeCollapsedHeight() {
        // For example, 12 lines capped at maxLines 8, each 40 px tall, plus 10 px give 330; any
        // further text is reached by scrolling.
        int lines = Math.min(mExpandText.getLineCount(), maxLines);
        expandedHeight = trailingSpace + mExpandText.getLineHeight() * lines;
    }

    public void expand() {
        // The expanded flag makes repeated calls do nothing until retract runs.
        if (!expanded) {
            expanded = true;
            scrollView.setScrollingEnabled(true);
            //animateCollapsedToExpanded
            ValueAnimator animator = ValueAnimator.ofFloat(collapsedHeight, expandedHeight);
            animator.addUpdateListener(this::onExpandAnimationUpdate);
            animator.setDuration(200);
            animator.start();
        }
    }

    public void retract() {
        if (expanded) {
            expanded = false;
            // The scroll view returns to the top before scrolling is disabled, so the collapsed
            // view shows the first lines.
            scrollView.scrollTo(0, 0);
            scrollView.setScrollingEnabled(false);
            //animateExpandedToCollapsed
            ValueAnimator animator = ValueAnimator.ofFloat(expandedHeight, collapsedHeight);
            animator.addUpdateListener(this::onRetractAnimationUpdate);
            animator.setDuration(200);
            animator.start();
        }
    }

    private void onExpandAnimationUpdate(ValueAnimator animator) {
        float val = (Float) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) val;
        setLayoutParams(layoutParams);
    }

    private void onRetractAnimationUpdate(ValueAnimator animator) {
        float val = (Float) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) val;
        setLayoutParams(layoutParams);
    }

    public boolean isExpand() {
        return expanded;
    }

    public TextView expandText() {
        return mExpandText;
    }

    @Override
    public void setGravity(int gravity) {
        mText.setGravity(gravity);
        mExpandText.setGravity(gravity);
    }

    public void setText(String txt) {
        // Re-arms onMeasure, and requestLayout triggers it, so both heights are recomputed for the
        // new text.
        needsMeasure = true;
        text = txt;
        mText.setText(text);
        mExpandText.setText(text);
        requestLayout();
    }

    public void setTextLineSpacingExtra(float multi) {
        // Keeps each view's current extra spacing and only changes the line-spacing multiplier.
        mText.setLineSpacing(mText.getLineSpacingExtra(), multi);
        mExpandText.setLineSpacing(mExpandText.getLineSpacingExtra(), multi);
    }

    public TextView getTextView() {
        return mText;
    }

    public int line() {
        return maxLines;
    }

    public void setTextMaxLine(int maxLine) {
        // The new cap is used for expandedHeight only when the heights are next measured after
        // setText.
        maxLines = maxLine;
        mText.setMaxLines(maxLine);
    }

    public void setEllipsize(TextUtils.TruncateAt at) {
        mText.setEllipsize(at);
    }
}
