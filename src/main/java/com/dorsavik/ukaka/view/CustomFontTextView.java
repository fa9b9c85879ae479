/*
 * Text view that reads an integer font id from its styled attributes at construction, defaulting
 * to 1, and applies the typeface FontCache returns for that id.
 */
package com.dorsavik.ukaka.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.util.FontCache;

@SuppressLint("AppCompatCustomView")
    public class CustomFontTextView extends TextView {

        public CustomFontTextView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
            int fontId = ta.getInt(0, 1);
            applyCustomFont(context, fontId);
            ta.recycle();
        }

        /**
         * Can be called later to switch fonts; the id is passed to FontCache.getTypeface as is.
         */
        public void applyCustomFont(Context context,int fontId) {

            Typeface customFont = FontCache.getTypeface(context,fontId);
            setTypeface(customFont);

        }

    }
