/*
 * Turns an EditText into a fixed row of boxes. The constructor reads every colour and size from
 * styled attributes, with density-scaled defaults, builds the three paints and limits input to
 * textLength characters. onDraw then paints the boxes instead of the normal text, and
 * onSelectionChanged pins the caret to the end, so characters are only added or removed there.
 * onTextChanged notifies the listener and redraws on each edit.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorsavik.ukaka.R;

/**
 * Code entry drawn as a row of boxes (textLength of them, 4 by default), one character per box.
 * With isPwd each entered character shows as a dot of radius circle, otherwise as the character.
 * Filled boxes are outlined in checkedColor, empty ones in defaultColor; with isWaitInput the box
 * that takes the next character is outlined in waitInputColor. Every change of the text is
 * reported to the OnTextChangeListener.
 */
public class PwdEditText extends AppCompatEditText {

    private int backColor;
    private int checkedColor;
    private int defaultColor;
    private int waitInputColor;
    private int textColor;
    private float circle;
    private float round;
    private float space;
    private float strokeWidth;
    private float textSize;
    private boolean isPwd;
    private boolean isWaitInput;
    private int textLength;

    private Paint boxPaint;
    private Paint fillPaint;
    private Paint textPaint;
    private final RectF rect = new RectF();

    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle as the default style, so the theme's EditText style
        // still applies.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the dp defaults to pixels; at density 3, for example, the default space is 30
        // px and the dot radius 18 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        backColor = a.getColor(R.styleable.PwdEditText_backColor, Color.WHITE);
        checkedColor = a.getColor(R.styleable.PwdEditText_checkedColor, Color.parseColor("#FF2993"));
        defaultColor = a.getColor(R.styleable.PwdEditText_defaultColor, Color.parseColor("#CCCCCC"));
        waitInputColor = a.getColor(R.styleable.PwdEditText_waitInputColor, Color.parseColor("#1350FF"));
        textColor = a.getColor(R.styleable.PwdEditText_textColor, Color.parseColor("#353535"));
        circle = a.getDimension(R.styleable.PwdEditText_circle, 6 * density);
        round = a.getDimension(R.styleable.PwdEditText_round, 4 * density);
        space = a.getDimension(R.styleable.PwdEditText_space, 10 * density);
        strokeWidth = a.getDimension(R.styleable.PwdEditText_strokewidth, 1 * density);
        textSize = a.getDimension(R.styleable.PwdEditText_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        isPwd = a.getBoolean(R.styleable.PwdEditText_isPwd, true);
        isWaitInput = a.getBoolean(R.styleable.PwdEditText_isWaitInput, false);
        // textLength sets both the box count and the length filter below; 0 or less makes onDraw
        // draw nothing.
        textLength = a.getInt(R.styleable.PwdEditText_textLength, 4);
        a.recycle();

        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(strokeWidth);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        // The boxes are the only visuals: no background, no cursor, and no long-press menu or text
        // selection.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        // Replaces any filters set earlier, including one from android:maxLength; extra characters
        // are cut, so the text never outgrows the boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the TextView constructor, before the fields are set.
        if (onTextChangeListener != null) {
            // Null text is reported as an empty string, so the listener always receives a non-null
            // value.
            onTextChangeListener.onTextChange(text == null ? "" : text.toString());
        }
        // Redraws so the box outlines and dots follow the new length.
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The caret always stays at the end.
        CharSequence text = getText();
        // Any caret or selection away from the end is moved back to the end, so typing and
        // deleting always act on the last box. The repeat call caused by setSelection finds both
        // ends at the length and stops.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Guards against drawing before the constructor has built the paints, and against a zero
        // box count, which would divide by zero below.
        if (boxPaint == null || textLength <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Boxes are square: the side is the smaller of the inner height and the width left after
        // the gaps, divided by the count. For example, width 300, space 30 and 4 boxes give
        // (300-90)/4 = 52.5, which is used when the height is at least that.
        float boxSize = Math.min(height, (width - space * (textLength - 1)) / textLength);
        if (boxSize <= 0) {
            return;
        }
        float total = boxSize * textLength + space * (textLength - 1);
        // The row is centred horizontally, and the boxes vertically, inside the padding.
        float left = getPaddingLeft() + (width - total) / 2f;
        float top = getPaddingTop() + (height - boxSize) / 2f;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        // Insetting by half the stroke keeps the outline inside the box bounds, because a stroke
        // is drawn centred on its path.
        float half = strokeWidth / 2f;

        for (int i = 0; i < textLength; i++) {
            float x = left + i * (boxSize + space);
            rect.set(x + half, top + half, x + boxSize - half, top + boxSize - half);
            // fillPaint is shared by the box background and the dot, so its colour is set again
            // before each use.
            fillPaint.setColor(backColor);
            canvas.drawRoundRect(rect, round, round, fillPaint);
            // Filled boxes get checkedColor. The box at the current length gets waitInputColor
            // when isWaitInput is set, and the rest get defaultColor. With 2 of 4 characters,
            // boxes 0 and 1 are checked and box 2 waits.
            if (i < length) {
                boxPaint.setColor(checkedColor);
            } else if (isWaitInput && i == length) {
                boxPaint.setColor(waitInputColor);
            } else {
                boxPaint.setColor(defaultColor);
            }
            canvas.drawRoundRect(rect, round, round, boxPaint);

            if (i < length) {
                float cx = rect.centerX();
                float cy = rect.centerY();
                if (isPwd) {
                    fillPaint.setColor(textColor);
                    canvas.drawCircle(cx, cy, circle, fillPaint);
                } else {
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // Shifts the baseline so the glyph's ascent-to-descent span is centred on the
                    // box centre. Ascent is negative, so the baseline lands below cy.
                    float baseline = cy - (fm.ascent + fm.descent) / 2f;
                    canvas.drawText(String.valueOf(text.charAt(i)), cx, baseline, textPaint);
                }
            }
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String s);
    }
}
