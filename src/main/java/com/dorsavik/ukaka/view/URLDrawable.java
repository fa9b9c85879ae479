/*
 * Draws its own bitmap content and then, if one is set, the wrapped drawable on top in the same
 * canvas; setDrawable swaps the wrapped drawable without invalidating.
 */
package com.dorsavik.ukaka.view;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class URLDrawable extends BitmapDrawable {
    public Drawable drawable;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Drawable drawable = this.drawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
