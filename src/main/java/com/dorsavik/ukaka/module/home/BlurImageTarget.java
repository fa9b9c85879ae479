/*
 * Glide target that scales a loaded bitmap to cover parentView, draws the part lying under the
 * ImageView into a bitmap of the ImageView's size, blurs it with RenderScript and shows it.
 * onResourceReady drives the steps: it picks or creates blurredBitmap, calls updateMatrix for the
 * scale and offset, draws, then calls blurBitmap. blurredBitmap and matrix are reused across
 * loads.
 */
package com.dorsavik.ukaka.module.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class BlurImageTarget extends CustomViewTarget<ImageView, Bitmap> {
    public Bitmap blurredBitmap;//缓存已经被模糊的背景图片
    public final View parentView;
    public RenderScript renderScript;
    public Matrix matrix;

    public BlurImageTarget(RenderScript renderScript, @NonNull ImageView view, View parentView) {
        super(view);
        this.parentView = parentView;
        this.renderScript = renderScript;
    }


    /**
     * Blurs the bitmap in place: pixels go into a RenderScript allocation, get blurred with radius
     * 23 into a second allocation of the same type, and are copied back into the same bitmap; all
     * three RenderScript objects are destroyed on every call.
     */
    public void blurBitmap(Bitmap bitmap) {
        final Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        final Allocation output = Allocation.createTyped(renderScript, input.getType());

        //Intrinsic Gausian blur filter
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        theIntrinsic.setRadius(23);
        theIntrinsic.setInput(input);
        theIntrinsic.forEach(output);
        //Copy script result into bitmap
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        theIntrinsic.destroy();
    }

    /**
     * Center-crop fit: the side that would leave a gap decides the scale and the other side is
     * centered. Example: image 100x50 in a 200x200 parent, 100*200 > 200*50, so scale = 200/50 =
     * 4, the image becomes 400x200 and drawableLeft = (200 - 400) * 0.5 = -100.
     */
    public void updateMatrix(Bitmap bitmap) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        int viewWidth = parentView.getWidth();
        int viewHeight = parentView.getHeight();

        float drawableLeft = 0;
        float drawableTop = 0;
        float scale = 0f;

        if (imageWidth * viewHeight > viewWidth * imageHeight) {
            scale = viewHeight / (float) imageHeight;
            drawableLeft = (viewWidth - scale * imageWidth) * 0.5f;
        } else {
            scale = viewWidth / (float) imageWidth;
            drawableTop = (viewHeight - scale * imageHeight) * 0.5f;

        }


        if (matrix == null) {
            matrix = new Matrix();
        }

        matrix.setScale(scale, scale);
        // The offset is applied after scaling and rounded to whole pixels.
        matrix.postTranslate(Math.round(drawableLeft), Math.round(drawableTop));
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        //最终被模糊的视图会从这里创建
        int parentViewWidth = view.getWidth();
        int parentViewTop = view.getTop();
        int parentViewLeft = view.getLeft();
        int parentViewHeight = view.getHeight();

        Drawable currBg = view.getDrawable();
        // When the view already shows a bitmap, that bitmap is drawn over and blurred again
        // instead of allocating a new one.
        if (currBg instanceof BitmapDrawable) {
            blurredBitmap = ((BitmapDrawable) currBg).getBitmap();
        }

        if (blurredBitmap == null) {//初始图片我们自己创建
            // First load only; the ImageView must already be laid out, since createBitmap throws
            // on zero width or height.
            blurredBitmap = Bitmap.createBitmap(parentViewWidth, parentViewHeight, Bitmap.Config.ARGB_8888);
        }

        updateMatrix(resource);


        Canvas canvas = new Canvas(blurredBitmap);
        // Shifting by the ImageView's position in its parent makes the region under the ImageView
        // land at the bitmap's origin.
        canvas.translate(-parentViewLeft, -parentViewTop);
        canvas.drawBitmap(resource, matrix, null);


        blurBitmap(blurredBitmap);
        //再次拿到图片之后直接替换
        view.setImageBitmap(blurredBitmap);
    }

    /**
     * Clearing or failing leaves the current image unchanged.
     */
    @Override
    public void onResourceCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }
}
