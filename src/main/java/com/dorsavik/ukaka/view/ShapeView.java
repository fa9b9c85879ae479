/*
 * Plain view that draws one shape with a single paint: a plain or rounded rectangle, an oval, a
 * horizontal line, or a rectangle with selected corners rounded. init reads radius, color, stroke
 * width, paint style, shape index and an optional comma-separated gradient from XML into the paint
 * and fields. onSizeChanged turns the view size into bounds, a corner path and a horizontal
 * gradient shader. onDraw then paints one of them according to shape.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dorsavik.ukaka.R;

public class ShapeView extends View {
    /**
     * Indexed by the shape attribute; values outside 0..5 throw.
     */
    public static final Shape[] shapes = {
            Shape.Round,
            Shape.Circle,
            Shape.Line,
            Shape.TopRound,
            Shape.BotRound,
            Shape.TLBLRRound
    };

    public enum Shape {
        Round,
        Circle,
        Line,
        TopRound,
        BotRound,
        TLBLRRound
    }

    public RectF bounds = new RectF();

    public float radius;
    public int color;
    public float strokeWidth;
    public Paint paint = new Paint();
    public Path path = new Path();
    public Shape shape;
    public int[] gradientColors;

    public float reserved1;
    public float reserved2;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, 0, 0);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attribute positions: 0 is the paint style, 1 the color (default 0xFFFFFFFF), 2 the
        // gradient string, 3 the radius, 4 the shape and 5 the stroke width (default 3).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView, defStyleAttr, defStyleRes);
        radius = a.getDimension(3, 0);
        color = a.getColor(1, 0xFFFFFFFF);
        strokeWidth = a.getDimension(5, 3);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        int style = a.getInt(0, 0);
        Paint.Style styles[] = new Paint.Style[]{
                Paint.Style.STROKE,
                Paint.Style.FILL,
                Paint.Style.FILL_AND_STROKE
        };
        // The style index maps 0 to stroke, 1 to fill and 2 to fill and stroke, all on the one
        // paint, so fill and outline share a color.
        paint.setStyle(styles[style]);
        int shape = a.getInt(4, 0);
        this.shape = shapes[shape];
        String color = a.getString(2);
        // Two or more colors make a gradient; any unparsable entry drops the gradient and keeps
        // the solid color.
        if (!TextUtils.isEmpty(color)) {
            String[] colors = color.split(",");
            if (colors.length > 1) {
                //有渐变色彩
                gradientColors = new int[colors.length];
                try{
                    for (int i = 0; i < colors.length; i++) {
                        gradientColors[i] = Color.parseColor(colors[i]);
                    }
                }catch (Exception e) {
                    gradientColors = null;
                    e.printStackTrace();
                }
            }
        }
        a.recycle();
    }

    @RequiresApi(api = 21)
    public ShapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no shape, nothing is drawn beyond the view's own background.
        if (shape == null) return;
        switch (shape) {
            case Round:
                if (radius == 0) {
                    canvas.drawRect(bounds, paint);
                } else {
                    canvas.drawRoundRect(bounds, radius, radius, paint);
                }
                break;
            case Circle:
                canvas.drawOval(bounds, paint);
                break;
            case Line:
                // Horizontal line from x = 0 to the right bound through the vertical center.
                canvas.drawLine(0, bounds.centerY(), bounds.right, bounds.centerY(), paint);
                break;
            case TopRound:
            case BotRound:
            case TLBLRRound:
                // Draws the path from onSizeChanged, which is empty until the first size change.
                canvas.drawPath(path, paint);
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bounds == null) bounds = new RectF();
        // Only pure fill uses the full size; stroke styles are inset by half the stroke width so
        // the outline stays inside the view. Width 100 with stroke 3 gives left 1.5 and right
        // 98.5.
        if (paint.getStyle() == Paint.Style.FILL) {
            bounds.set(0, 0, w, h);
        } else {
            bounds.set(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2);
        }
        if (path != null) {
            path.reset();
            if (shape == Shape.TopRound) {
                // addRoundRect takes radii as x,y pairs clockwise from top-left: this rounds the
                // top corners, the next the bottom ones, and the last all but top-right.
                path.addRoundRect(bounds, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CCW);
            } else if (shape == Shape.BotRound) {
                path.addRoundRect(bounds, new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CCW);
            } else if (shape == Shape.TLBLRRound) {
                path.addRoundRect(bounds, new float[]{radius, radius, 0, 0, radius, radius, radius, radius}, Path.Direction.CCW);
            }
        }
        if (gradientColors != null) {
            // Evenly spaced stops: four colors give 0, 1/3, 2/3 and 1. The shader spans the bounds
            // horizontally and is drawn instead of the paint color.
            float poss[] = new float[gradientColors.length];
            for (int i = 0; i < poss.length; i++) {
                poss[i] = (float) i / (float) (poss.length - 1);
            }
            LinearGradient gradient = new LinearGradient(bounds.left, bounds.centerY(),
                    bounds.right, bounds.centerY(), gradientColors, poss, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
    }

    public void setColor(int color) {
        // While a gradient shader is set, it is drawn in place of this color's RGB.
        paint.setColor(color);
        invalidate();
    }

    /**
     * An empty or single-color string keeps the previous gradient, and a parse failure clears it.
     * Before layout the bounds are all zero, and onSizeChanged later rebuilds the shader from real
     * bounds. Invalidation happens only when a gradient is applied and needInvalidate is true.
     */
    public void setGradientColor(String color, boolean needInvalidate) {
        if (!TextUtils.isEmpty(color)) {
            String[] colors = color.split(",");
            if (colors.length > 1) {
                //有渐变色彩
                gradientColors = new int[colors.length];
                try{
                    for (int i = 0; i < colors.length; i++) {
                        gradientColors[i] = Color.parseColor(colors[i]);
                    }
                }catch (Exception e) {
                    gradientColors = null;
                    e.printStackTrace();
                }
            }
        }
        if (gradientColors != null && bounds != null) {
            float poss[] = new float[gradientColors.length];
            for (int i = 0; i < poss.length; i++) {
                poss[i] = (float) i / (float) (poss.length - 1);
            }
            LinearGradient gradient = new LinearGradient(bounds.left, bounds.centerY(),
                    bounds.right, bounds.centerY(), gradientColors, poss, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            if (needInvalidate) {
                invalidate();
            }
        }
    }
}
