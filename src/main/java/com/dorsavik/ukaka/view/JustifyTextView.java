/*
 * Redraws a TextView's text line by line from the Layout the base class built. Lines that end a
 * paragraph, and very short lines, are drawn as they are; every other line has its characters
 * spaced evenly to fill the width. When no Layout exists yet, normal drawing is used. setMText
 * only passes through to setText.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that spreads every wrapped line (all but a paragraph's last) over the full width, so
 * both edges line up; this also works for Chinese text, which has no spaces to stretch. The text
 * is given with setMText.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMText(String text) {
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The paint gets the current text colour and drawable state here because onDraw draws with
        // it directly instead of through the base class.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        // Width available to text between the compound paddings; a stretched line is spread to
        // fill exactly this.
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float left = getCompoundPaddingLeft();
        float top = getExtendedPaddingTop();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            float baseline = top + layout.getLineBaseline(i);
            String line = text.subSequence(start, end).toString();
            // A line counts as a paragraph end when it is the last line or its text includes the
            // newline. Such lines, and lines under two characters, are drawn left-aligned without
            // stretching.
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            if (lastOfParagraph || line.length() < 2) {
                canvas.drawText(line, left, baseline, paint);
                continue;
            }
            float lineWidth = paint.measureText(line);
            // The leftover width is split over the gaps between characters, one fewer than the
            // characters. For example, width 300, measured 270 and 7 characters give (300-270)/6 =
            // 5 px after each character.
            float gap = (width - lineWidth) / (line.length() - 1);
            float x = left;
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                canvas.drawText(ch, x, baseline, paint);
                // Each character is measured on its own, and the pen advances by that width plus
                // the shared gap.
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
