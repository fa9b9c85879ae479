/*
 * Text view that paints a shape behind its text: a plain or rounded rectangle, an oval, a
 * horizontal line, or a rectangle rounded only on chosen corners. The constructor reads radius,
 * two color state lists, stroke width, a fill style, a shape index and an optional comma-separated
 * gradient from XML. onSizeChanged derives the shape bounds, the corner path and the gradient
 * shader from the new size. onDraw paints the shape with them before the text is drawn over it,
 * while drawableStateChanged and the setters update the paints and invalidate.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.ColorStateList;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsavik.ukaka.R;

/**
 * 包括圆角矩形,圆形,线
 */
public class ShapeText extends AppCompatTextView {
    /**
     * Indexed by the integer shape attribute, so its order must match the attribute's values; any
     * index outside 0..8 throws.
     */
    public static final Shape[] shapes = {
            Shape.Round,
            Shape.Circle,
            Shape.Line,
            Shape.TopRound,
            Shape.BotRound,
            Shape.TLBLRRound,
            Shape.LeftRound,
            Shape.TRBLRound,
            Shape.TLAndBRRound
    };

    public enum Shape {
        Round,
        Circle,
        Line,
        TopRound,
        BotRound,
        TLBLRRound,
        LeftRound,
        TRBLRound,
        TLAndBRRound
    }


    public float radius;
    public ColorStateList primaryColors;
    public ColorStateList secondaryColors;

    public float strokeWidth;
    public Paint primaryPaint = new Paint();
    /**
     * Non-null only for the fill-and-stroke style, where it fills beneath the stroked primary
     * paint.
     */
    public Paint secondaryPaint;
    public Path path = new Path();
    public Shape shape;
    public int[] gradientColors;
    public RectF bounds = new RectF();
    /**
     * Holds the paint used by the current pass of onDraw.
     */
    public Paint currentPaint;

    public float reserved1;
    public float reserved2;

    public ShapeText(Context context) {
        this(context, null);
    }

    public ShapeText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeText);
        radius = a.getDimension(3, 0);
        primaryColors = a.getColorStateList(1);
        secondaryColors = a.getColorStateList(5);
        // Stroke width is read as whole pixels, defaulting to the s0_5 dimension resource.
        strokeWidth = a.getDimensionPixelSize(6, getResources().getDimensionPixelSize(R.dimen.s0_5));
        // Missing color lists fall back to black, so later calls on them never see null.
        if (primaryColors == null) {
            primaryColors = ColorStateList.valueOf(Color.BLACK);
        }
        if (secondaryColors == null) {
            secondaryColors = ColorStateList.valueOf(Color.BLACK);
        }
        primaryPaint.setColor(primaryColors.getDefaultColor());
        primaryPaint.setAntiAlias(true);
        primaryPaint.setStrokeWidth(strokeWidth);
        int style = a.getInt(0, 0);
        // The style attribute indexes this array: 0 is stroke, 1 fill and 2 fill and stroke; other
        // values throw.
        Paint.Style styles[] = new Paint.Style[]{
                Paint.Style.STROKE,
                Paint.Style.FILL,
                Paint.Style.FILL_AND_STROKE
        };
        // Fill-and-stroke is split into two paints so fill and outline can differ in color:
        // primary strokes, and secondary fills with the secondary list's default color.
        if (styles[style] == Paint.Style.FILL_AND_STROKE) {
            primaryPaint.setStyle(Paint.Style.STROKE);
            secondaryPaint = new Paint();
            secondaryPaint.setStyle(Paint.Style.FILL);
            secondaryPaint.setColor(secondaryColors.getDefaultColor());
        } else {
            primaryPaint.setStyle(styles[style]);
        }

        int shape = a.getInt(4, 0);
        this.shape = shapes[shape];
        String color = a.getString(2);
        // Only two or more comma-separated colors make a gradient; if any entry fails to parse,
        // the whole gradient is dropped and the solid color is used.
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
        setIncludeFontPadding(false);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Only stateful lists are re-evaluated, and a state with no match gives color 0. The
        // secondary list is skipped when no fill paint exists, and a redraw is requested only if a
        // paint was updated.
        int[] drawableState = getDrawableState();
        boolean changed = false;
        if (primaryColors.isStateful()) {
            changed = true;
            int colorForState = primaryColors.getColorForState(drawableState, 0);
            primaryPaint.setColor(colorForState);
        }
        if (secondaryColors.isStateful() && secondaryPaint != null) {
            changed = true;
            int colorForState = secondaryColors.getColorForState(drawableState, 0);
            secondaryPaint.setColor(colorForState);
        }
        if (changed) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (shape != null) {
            // Pass 0 uses the fill paint and pass 1 the stroke paint, so the outline lands on top
            // of the fill; a null paint skips its pass.
            for (int i = 0; i < 2; i++) {
                currentPaint = i == 0 ? secondaryPaint : primaryPaint;
                if (currentPaint == null) continue;
                switch (shape) {
                    case Round:
                        if (radius == 0) {
                            canvas.drawRect(bounds, currentPaint);
                        } else {
                            canvas.drawRoundRect(bounds, radius, radius, currentPaint);
                        }
                        break;
                    case Circle:
                        canvas.drawOval(bounds, currentPaint);
                        break;
                    case Line:
                        // The line spans from x = 0 to the right bound at the vertical center,
                        // ignoring the left inset.
                        canvas.drawLine(0, bounds.centerY(), bounds.right, bounds.centerY(), currentPaint);
                        break;
                    case TopRound:
                    case BotRound:
                    case TLBLRRound:
                    case LeftRound:
                    case TRBLRound:
                    case TLAndBRRound:
                        // These shapes draw the path built in onSizeChanged, so they show nothing
                        // before the first size change.
                        canvas.drawPath(path, currentPaint);
                        break;
                    default:
                        break;
                }
            }
        }

        // Text is drawn last so it sits over the shape.
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bounds == null) bounds = new RectF();
        float halfSW = strokeWidth / 2f;
        // Pure fill uses the full view, while any stroked style is inset by half the stroke so the
        // outline is not clipped: 100x40 with stroke 2 gives 1,1 to 99,39. The style checked is
        // the one in effect at this call.
        if (primaryPaint.getStyle() == Paint.Style.FILL) {
            bounds.set(0, 0, w, h);
        } else {
            bounds.set(halfSW, halfSW, w - halfSW, h - halfSW);
        }
        if (path != null) {
            path.reset();
            if (shape == Shape.TopRound) {
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so this rounds only the two top corners.
                path.addRoundRect(bounds, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CCW);
            } else if (shape == Shape.BotRound) {
                path.addRoundRect(bounds, new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CCW);
            } else if (shape == Shape.TLBLRRound) {
                // Rounds every corner except top-right.
                path.addRoundRect(bounds, new float[]{radius, radius, 0, 0, radius, radius, radius, radius}, Path.Direction.CCW);
            } else if (shape == Shape.LeftRound) {
                path.addRoundRect(bounds, new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, Path.Direction.CCW);
            } else if (shape == Shape.TRBLRound) {
                // Rounds only top-right and bottom-left.
                path.addRoundRect(bounds, new float[]{0, 0, radius, radius, 0, 0, radius, radius}, Path.Direction.CCW);
            } else if (shape == Shape.TLAndBRRound) {
                path.addRoundRect(bounds, new float[]{radius, radius, 0, 0, radius, radius, 0, 0}, Path.Direction.CCW);
            }
        }
        if (gradientColors != null) {
            // Stops are spread evenly from 0 to 1, so three colors give 0, 0.5 and 1. The gradient
            // runs horizontally across the bounds and clamps beyond them; as a shader it is drawn
            // instead of the paint's color.
            float poss[] = new float[gradientColors.length];
            for (int i = 0; i < poss.length; i++) {
                poss[i] = (float) i / (float) (poss.length - 1);
            }
            LinearGradient gradient = new LinearGradient(bounds.left, bounds.centerY(),
                    bounds.right, bounds.centerY(), gradientColors, poss, Shader.TileMode.CLAMP);
            primaryPaint.setShader(gradient);
        }
    }

    public void setColor(int color) {
        primaryPaint.setColor(color);
        invalidate();
    }

    /**
     * Round reads radius at draw time, but the corner-path shapes pick up a new radius only when
     * onSizeChanged rebuilds the path.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * fillType uses the same 0..2 indexing as the style attribute, and strokeColor always replaces
     * the primary color. Bounds are not recomputed here, so their inset follows the style from the
     * last size change.
     */
    public void setFillType(int fillType, int strokeColor) {
        Paint.Style styles[] = new Paint.Style[]{
                Paint.Style.STROKE,
                Paint.Style.FILL,
                Paint.Style.FILL_AND_STROKE
        };
        if (styles[fillType] == Paint.Style.FILL_AND_STROKE) {
            primaryPaint.setStyle(Paint.Style.STROKE);
            secondaryPaint = new Paint();
            secondaryPaint.setStyle(Paint.Style.FILL);
            secondaryPaint.setColor(secondaryColors.getDefaultColor());
        } else {
            secondaryPaint = null;
            primaryPaint.setStyle(styles[fillType]);
        }
        primaryPaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * An empty or single-color string leaves any earlier gradient in place, and a parse failure
     * clears it. Before the first layout the bounds are all zero, so the shader starts degenerate
     * until onSizeChanged rebuilds it. A redraw happens only when a gradient is applied and
     * invalidate is true.
     */
    public void setGradientColor(String color, boolean invalidate) {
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
            primaryPaint.setShader(gradient);
            if (invalidate) {
                invalidate();
            }
        }
    }
}
