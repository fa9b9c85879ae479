/*
 * Image view that sets its clipping shape, border and image alignment from XML attributes in its
 * constructor. The constructor picks a scale type and installs a ClipDrawable background. With
 * clip-to-outline on, that background's outline clips the view to a rounded rect, circle or
 * top-rounded rect. onSizeChanged rebuilds clipPath and the border rectangle for the new size. For
 * the Bottom fit type, both onSizeChanged and setImageDrawable recompute the image matrix. onDraw
 * draws the image, clipping it to clipPath only in edit mode, then strokes the border for the
 * Circle and Round shapes.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorsavik.ukaka.R;

/**
 * 高级的imageview，实现了以下功能.
 *
 * 1.构造方法赋值，不必每次new的时候都设置一遍.
 * 2.内置的三种裁剪方式，省掉手动new OutlineProvider和ViewOutlineProvider.
 * 3.支持图片底对齐.
 */

public class CusImageView extends AppCompatImageView {

    /**
     * Turns on anti-aliasing and bitmap filtering for the canvas, and is used only by the
     * path-clipping branch of onDraw.
     */
    public DrawFilter drawFilter;
    /**
     * Stroke paint for the border. It stays null unless a non-transparent color and a positive
     * size were given, and onDraw skips the border while it is null.
     */
    public Paint borderPaint;
    /**
     * Corner radius in pixels, read by clipPath, the border stroke and the ClipDrawable outline.
     */
    public float cornerRadius;
    /**
     * Shape outline sized to the view in onSizeChanged; onDraw clips to it only in edit mode.
     */
    public Path clipPath = new Path();
    /**
     * Border stroke rectangle, created together with borderPaint and set to the view bounds on
     * every size change.
     */
    public RectF borderRect;
    /**
     * Receives every drawable passed to setImageDrawable, including null.
     */
    public onDrawableListener drawableListener;

    public enum Shape {
        Round, Circle, TopRound
    }

    public Shape shape;
    /**
     * Maps the integer shape attribute to an enum by position, so a value of 1 gives Circle. A
     * value outside 0–2 throws ArrayIndexOutOfBoundsException in the constructor.
     */
    public static final Shape[] shapes = {Shape.Round, Shape.Circle, Shape.TopRound};

    public enum FitType {
        Normal, Bottom
    }

    /**
     * Stays null when no fit attribute is given. Only Bottom makes setImageDrawable and
     * onSizeChanged rebuild the matrix.
     */
    public FitType fitType;
    /**
     * Created lazily by updateImageMatrix and reused on each later call.
     */
    public Matrix imageMatrix;
    /**
     * Same positional mapping as shapes: 0 is Normal, 1 is Bottom, and any larger value throws.
     */
    public static final FitType[] fitTypes = {FitType.Normal, FitType.Bottom};

    public interface onDrawableListener {
        void onDrawableUpdate(Drawable drawable);
    }


    public CusImageView(Context context) {
        this(context, null);
    }

    public CusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CusImageView);
        // Default radius is 3dp converted with the display density, for example 9px at density 3.
        cornerRadius = ta.getDimension(3, 3 * context.getResources().getDisplayMetrics().density);
        int borderColor = ta.getColor(0, Color.TRANSPARENT);
        // Border size defaults to 3 raw pixels, not dp.
        float borderSize = ta.getDimension(1, 3);
        if (borderColor != Color.TRANSPARENT && borderSize > 0) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeJoin(Paint.Join.ROUND);
            borderPaint.setStrokeCap(Paint.Cap.ROUND);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            // The stroke is centred on borderRect, which matches the view bounds, so half of it
            // falls outside the view; doubling it leaves a visible border of borderSize.
            borderPaint.setStrokeWidth(2 * borderSize);
            borderRect = new RectF();
        }
        shape = shapes[ta.getInt(4, 0)];
        // -1 marks that no fit attribute was set.
        int fitPos = ta.getInt(2, -1);
        ta.recycle();
        // A fit type needs MATRIX scaling so the matrix from updateImageMatrix is used. Without
        // one, any scale type other than FIT_XY becomes CENTER_CROP.
        if (fitPos >= 0) {
            setScaleType(ScaleType.MATRIX);
            fitType = fitTypes[fitPos];
        } else if (this.getScaleType() != ScaleType.FIT_XY) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        // isClipEnabled returns true, so this branch is the one taken: the background outline
        // clips the view.
        if (isClipEnabled()) {
            ClipDrawable clipDrawable = new ClipDrawable(shape == Shape.Circle, cornerRadius);
            // The ClipDrawable constructor takes only the circle flag, so top-rounding is set on
            // the field afterwards.
            clipDrawable.isTopRound = shape == Shape.TopRound;
            setBackgroundDrawable(clipDrawable);
            setClipToOutline(true);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Until the constructor assigns fitType it is null, so a drawable set during construction
        // skips this step.
        if (fitType == FitType.Bottom) {
            updateImageMatrix();
            setImageMatrix(imageMatrix);
        }
        if (drawableListener != null) {
            drawableListener.onDrawableUpdate(drawable);
        }
    }

    public void setBorderColor(@ColorInt int color) {
        if (borderPaint != null) {
            borderPaint.setColor(color);
        }
    }

    /**
     * Builds a uniform scale plus a translation from the drawable's intrinsic size and the view
     * size. Normal scales to the view height and shifts right so the right edges meet. Bottom
     * scales to the view width and shifts up so the bottoms meet. Example for Bottom, a 200x100
     * view and a 100x100 image: s = 2, y = 100 − 200 = −100, so the top half is cut off. With no
     * drawable it only creates the matrix.
     */
    public final void updateImageMatrix() {
        if (imageMatrix == null) {
            imageMatrix = new Matrix();
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float x = 0, y = 0, s;
        int vw = getWidth();
        int vh = getHeight();
        float iw = drawable.getIntrinsicWidth();
        float ih = drawable.getIntrinsicHeight();
        if (fitType == FitType.Normal) {
            s = vh / ih;
            x = vw - s * iw;
        } else if (fitType == FitType.Bottom) {
            s = vw / iw;
            y = vh - s * ih;
        } else {
            s = vw / iw;
        }
        imageMatrix.setScale(s, s);
        // Offsets are rounded to whole pixels before use.
        imageMatrix.postTranslate(Math.round(x), Math.round(y));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rectF = new RectF(0, 0, w, h);
        clipPath.reset();
        if (shape == Shape.Round) {
            clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW);
        } else if (shape == Shape.TopRound) {
            // The radii are four x/y pairs running clockwise from top-left, so only the top-left
            // and top-right corners are rounded.
            clipPath.addRoundRect(rectF, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CCW);
        } else if (shape == Shape.Circle) {
            clipPath.addOval(rectF, Path.Direction.CCW);
        }
        clipPath.close();
        // borderRect exists only when a border was configured.
        if (borderRect != null) {
            borderRect.set(0, 0, w, h);
        }
        if (fitType == FitType.Bottom) {
            updateImageMatrix();
            setImageMatrix(imageMatrix);
        }
    }

    /**
     * A fixed value that chooses between the outline clipping set up in the constructor and the
     * path clipping in onDraw.
     */
    public final boolean isClipEnabled() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With clipping on, the outline already clips, so the image draws directly outside edit
        // mode. The layout editor takes the clipPath branch instead.
        if (!isInEditMode() && isClipEnabled()) {
            super.onDraw(canvas);
        } else {
            canvas.setDrawFilter(drawFilter);
            // Save and restore keep the clip to the image only, so the border drawn below is not
            // cut by it.
            int count = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(count);
        }
        if (borderPaint != null) {
            // TopRound gets no border stroke.
            switch (shape) {
                case Circle:
                    canvas.drawOval(borderRect, borderPaint);
                    break;
                case Round:
                    canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Background whose only job is to supply the outline used by setClipToOutline. draw paints
     * nothing, and paint only records alpha and the color filter.
     */
    public static class ClipDrawable extends Drawable {

        public final boolean isCircle;
        public boolean isTopRound;
        public float radius;
        public final Paint paint;
        /**
         * Float and integer copies of the bounds, both updated by updateBounds; getOutline reads
         * clipBounds.
         */
        public final RectF boundsF;
        public final Rect clipBounds;

        public ClipDrawable(boolean isCircle, float radius) {
            this.isCircle = isCircle;
            this.radius = radius;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            this.boundsF = new RectF();
            this.clipBounds = new Rect();
        }

        public float getRadius() {
            return radius;
        }

        /**
         * Changes the radius, refreshes the bounds from getBounds and invalidates, but only when
         * the value differs.
         */
        public void setRadius2(float radius) {
            if (radius != this.radius) {
                this.radius = radius;
                updateBounds(null);
                invalidateSelf();
            }
        }

        @RequiresApi(api = 21)
        @Override
        public void getOutline(Outline outline) {
            if (isCircle) {
                // Half the shorter side gives a circle for a square and a pill shape otherwise.
                float r = Math.min(clipBounds.width() / 2f, clipBounds.height() / 2f);
                outline.setRoundRect(clipBounds, r);
            } else if (isTopRound) {
                // Extending the bottom edge by the radius pushes the bottom corners out of view.
                outline.setRoundRect(clipBounds.left, clipBounds.top, clipBounds.right,
                        clipBounds.bottom + Math.round(this.radius), this.radius);
            } else {
                outline.setRoundRect(clipBounds, this.radius);
            }
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            updateBounds(bounds);
        }

        /**
         * A null argument reuses the drawable's current bounds, which is how setRadius2 calls it.
         */
        public final void updateBounds(Rect bounds) {
            if (bounds == null) {
                bounds = getBounds();
            }
            boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
            clipBounds.set(bounds);
        }

        @Override
        public void draw(Canvas canvas) {
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because nothing is painted.
            return PixelFormat.TRANSLUCENT;
        }

    }

    /**
     * Takes dp and stores pixels. The border uses the new value on the next draw and clipPath
     * after the next onSizeChanged; the ClipDrawable keeps its own radius.
     */
    public void setRadius(float mRadius) {
        cornerRadius = mRadius * getContext().getResources().getDisplayMetrics().density;
    }
}
