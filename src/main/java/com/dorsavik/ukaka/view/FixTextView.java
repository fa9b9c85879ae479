/*
 * Rewraps a TextView's text by hand, measuring each character with the view's Paint and inserting
 * a line break wherever the next character would overflow the width between the paddings.
 * setAdaptiveText first sets the raw text, then replaces it with the wrapped version computed from
 * the view's current width.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

/**
 * 按可显示宽度逐字手动换行的 TextView
 */
public class FixTextView extends AppCompatTextView {

    public FixTextView(@NonNull @NotNull Context context) {
        super(context);
    }

    public FixTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Existing newlines are kept as hard breaks and carriage returns are dropped; lines that
     * already fit are copied whole.
     */
    private String splitToFit(TextView textView) {
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        //获取可显示区域
        float fieldWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        //去除所有回车
        String[] split = text.replaceAll("\r", "").split("\n");
        //用于保存最后显示到textView上
        StringBuilder builder = new StringBuilder();
        for (String line : split) {
            float fix = 0;
            float textWidth = paint.measureText(line);
            if (textWidth <= fieldWidth) builder.append(line);
            else {
                for (int pos = 0; pos != line.length(); pos++) {
                    char itemChar = line.charAt(pos);
                    float charWidth = paint.measureText(String.valueOf(itemChar));
                    fix += charWidth;
                    // 行首的字符即使放不下也要放入，否则会无限换行
                    if (fix <= fieldWidth || fix == charWidth) builder.append(itemChar);
                    else {
                        builder.append("\n");
                        fix = 0;
                        --pos;
                    }
                }
            }
            builder.append("\n");
        }
        // Drops the newline appended after the last line; empty text yields an empty string.
        return builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1);
    }

    /**
     * Before layout the width is 0, so fieldWidth is not positive and nonempty lines break after
     * every character.
     */
    public void setAdaptiveText(String text) {
        setText(text);
        setText(splitToFit(this));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }
}
