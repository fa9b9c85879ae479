/*
 * Paints a bitmap drawable by filling clipRect, which is twice the view's height, with a scaled
 * bitmap shader that is shifted down by offsetY at draw time. updateShader builds the shader from
 * drawable, falling back to the view background, and runs whenever the size or the drawable
 * changes. onSizeChanged also resizes clipRect, and onDraw paints only once both drawable and
 * paint exist. setOffsetY only stores the value, so callers must invalidate to see the shift.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * FileName: TransImageview
 */
public class TransImageview extends View {
    public Drawable drawable;
    public Matrix matrix;
    public float offsetY;
    public Paint paint;
    public Rect clipRect = new Rect();

    public TransImageview(Context context) {
        this(context, null);
    }

    public TransImageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }


    public final void updateShader() {
        if (drawable == null) {
            drawable = getBackground();
        }
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        // Before layout the size is zero, so the shader stays unbuilt until onSizeChanged calls
        // this again.
        if (getWidth() * getHeight() == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        float dw = ((BitmapDrawable) drawable).getBitmap().getWidth();
        float dh = ((BitmapDrawable) drawable).getBitmap().getHeight();

        //定义Matrix对象，指定缩放比
        if (matrix == null) {
            matrix = new Matrix();
        }
        float scale;
        // Compares aspect ratios without dividing: a bitmap wider than the view fits the width,
        // otherwise it fits the height; e.g. a 200x100 bitmap in a 100x100 view gives 20000 >
        // 10000, so scale = 100 / 200 = 0.5.
        if (dw * height > width * dh) {
            scale = width / dw; //横向放大
        } else {
            scale = height / dh; //竖向放大
        }
        /*按照上面得出的缩放比对图片进行缩放*/
        matrix.setScale(scale, scale);
        // CLAMP stretches the edge pixels sideways, while REPEAT tiles the bitmap down the
        // double-height rectangle.
        BitmapShader bitmapShader = new BitmapShader(((BitmapDrawable) drawable).getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
        bitmapShader.setLocalMatrix(matrix);

        paint = new Paint();
        paint.setShader(bitmapShader);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable != null && paint != null) {
            int count = canvas.save();
            canvas.translate(0, offsetY);
            canvas.drawRect(clipRect, paint);
            canvas.restoreToCount(count);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
        clipRect.set(0, 0, w, h * 2);
    }

    public void setMyDrawable(Drawable drawable) {
        this.drawable = drawable;
        updateShader();
        invalidate();
    }

}
