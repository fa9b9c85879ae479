package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frosted-glass panel behind the home tab bar. It lays a translucent white veil over what is
 * behind it (no real blur), then draws its children.
 */
public class BlurView extends FrameLayout {

    private static final int VEIL = Color.argb(0xCC, 0xFF, 0xFF, 0xFF);

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(VEIL);
        super.onDraw(canvas);
    }
}
