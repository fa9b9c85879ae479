/*
 * Draws a drawable fitted to the view's width, pinned to the top or, with Gravity.BOTTOM, shifted
 * to the bottom. When that width-fitted image would be shorter than the view, it instead uses a
 * matrix that scales the image to cover the view and centers it. updateMatrix recomputes
 * imageHeight, offsetY, the matrix and the drawable bounds on every size or drawable change, and
 * onDraw chooses its path by whether matrix is null. updateMatrix overwrites offsetY, so a value
 * from setOffsetY lasts only until the next recompute.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * FileName: TransImageviewB
 */
public class TransImageviewB extends View {
    public Drawable drawable;
    public Matrix matrix;
    public float offsetY;
    public int gravity = Gravity.TOP;
    public int imageHeight;

    public TransImageviewB(Context context) {
        this(context, null);
    }

    public TransImageviewB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransImageviewB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }


    public final void updateMatrix() {
        if (drawable == null) {
            return;
        }
        if (getWidth() * getHeight() == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();

        // This is the image height when scaled to the view width; e.g. a 100x50 drawable in a
        // 200-wide view gives 200 / 100 * 50 = 100.
        imageHeight =(int) (1f * width / dw * dh);
        offsetY = height - imageHeight;

        // A positive offsetY means the width-fitted image would leave empty space below it, so the
        // image is scaled to cover the view instead and the overflowing side is centered.
        if (offsetY > 0) {
            //定义Matrix对象，指定缩放比
            matrix = new Matrix();
            float scale;
            float dx = 0, dy = 0;
            if (dw * height > width * dh) {
                // 横向放大
                scale = height / dh;
                dx = (width - dw * scale) * 0.5f;
            } else {
                //竖向放大
                scale = width / dw;
                dy = (height - dh * scale) * 0.5f;
            }
            /*按照上面得出的缩放比对图片进行缩放*/
            matrix.setScale(scale, scale);
            matrix.postTranslate(Math.round(dx), Math.round(dy));
            // The matrix does the scaling here, so the bounds stay at the intrinsic size.
            drawable.setBounds(0, 0, (int) dw, (int) dh);
        } else {
            matrix = null;
            drawable.setBounds(0, 0, width, imageHeight);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable != null) {
            if (matrix != null) {
                canvas.concat(matrix);
                drawable.draw(canvas);
            } else {
                if (gravity == Gravity.BOTTOM) {
                    int count = canvas.save();
                    canvas.translate(0, offsetY);
                    drawable.draw(canvas);
                    canvas.restoreToCount(count);
                } else {
                    drawable.draw(canvas);
                }
            }
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    public void setMyDrawable(Drawable drawable) {
        this.drawable = drawable;
        updateMatrix();
        invalidate();
    }
}
