/*
 * Masks the drawn image to a rounded rectangle, a circle or a top-rounded shape by painting
 * borderColor over everything outside the shape. onDraw opens a layer, fills it with the color,
 * erases the shape with DST_OUT and composites the layer over the image. onSizeChanged fits rect,
 * and the path for TopRound, to the view.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorsavik.ukaka.R;

/**
 * 给imageView裁切形状用的类
 */
@Deprecated
public class OverShapeImage extends AppCompatImageView {
    private Paint paint = new Paint();
    private Shape shape;
    private float radius;
    private Path path;
    private int borderColor;
    private RectF rect;

    PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * Indexed by the shape attribute: 0 is Round, 1 Circle, 2 TopRound. Any other value throws
     * ArrayIndexOutOfBoundsException in the constructor.
     */
    private static final Shape[] SHAPES = new Shape[]{Shape.Round, Shape.Circle, Shape.TopRound};

    public OverShapeImage(Context context) {
        this(context, null);
    }

    public OverShapeImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverShapeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OverShapeImage);
        // getDimension returns pixels, so the fallback is 3 px.
        this.radius = typedArray.getDimension(1, 3.0F);
        this.borderColor = typedArray.getColor(0, Color.WHITE);
        paint.setColor(borderColor);
        paint.setAntiAlias(true);

        int shapeCode = typedArray.getInt(2, 0);
        this.shape = SHAPES[shapeCode];
        typedArray.recycle();

        if (shape == Shape.TopRound) {
            // Only TopRound uses a path; onSizeChanged skips path work while it is null.
            path= new Path();
        }
        rect = new RectF();
    }

    public void setmRadius(float mRadius) {
        // Takes dp and converts to px; for example, 8 on a density-3 screen gives 24. The TopRound
        // path keeps the old radius until the next size change.
        this.radius = mRadius * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer confines DST_OUT to its own fill, so the erase cuts the color, not the image
        // beneath.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        paint.setXfermode(xfermode);
        if (shape == Shape.Round) {
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else if (shape == Shape.TopRound) {
            canvas.drawPath(path,paint);
        } else {
            canvas.drawOval(rect, paint);
        }
        // Reset so that the next frame's fill draws normally.
        paint.setXfermode(null);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        if (path != null) {
            path.reset();
            path.addRoundRect(rect,radius,radius, Path.Direction.CCW);
            // Adds a square-cornered strip along the bottom so only the top corners stay rounded;
            // for example, h 100 and radius 12 cover 88 to 100. Math.max keeps the strip inside
            // the view when radius exceeds h.
            path.addRect(0f,Math.max(0f,h - radius),w,h, Path.Direction.CCW);
        }
    }

    private enum Shape {
        Round, Circle, TopRound
    }

}
