/*
 * Compound view that inflates an announcement layout into itself and exposes the bound marquee
 * text so callers can set the message.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.ukaka.R;

public class AnnounceView extends ConstraintLayout {

    @BindView(R.id.tv_announce)
    public MarqueeText tvAnnounce;

    public AnnounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArra = context.obtainStyledAttributes(attrs, R.styleable.AnnounceView);
        // Index 0 of the AnnounceView styleable picks the layout, with v_announce as the default.
        // Whichever layout is used must contain tv_announce for binding to succeed.
        int layoutId = typedArra.getResourceId(0, R.layout.v_announce);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(layoutId, this));
        typedArra.recycle();
    }

    public AnnounceView(Context context) {
        this(context, null);
    }


    public void setText(String text) {
        // Null or empty text is ignored, so the previous message stays shown.
        if (!TextUtils.isEmpty(text)) {
            tvAnnounce.setText(text);
        }
    }
}
