/*
 * Draws a stroked rectangular outline that grows clockwise from the top center as progress goes
 * from 0 to 100. The constructor reads corner radius, color, stroke width and starting progress
 * from XML into one paint, and a CornerPathEffect on that paint rounds the path's corners. On each
 * draw, onDraw turns the progress percentage into a length along the border. getDrawEnd maps that
 * length to a side and a coordinate, returned as a DrawStop, and onDraw builds a path through
 * every corner passed before that point. setProgress and setClearOnHundred store their value and
 * invalidate, so the next draw uses it.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorsavik.ukaka.R;

public class RoundRectangleProgressView extends View {
    public float cornerRadius;
    public float progress;
    public float strokeWidth;
    public Paint paint;
    public Canvas canvas;
    /**
     * When true, a progress of exactly 100 draws nothing instead of the closed outline.
     */
    public boolean clearOnHundred = false;

    public RoundRectangleProgressView(Context context) {
        this(context, null);
    }

    public RoundRectangleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectangleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the styleable array: 1 is the starting progress, 2
        // the corner radius, 3 the color and 4 the stroke width, each falling back to the default
        // given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectangleProgressView);
        cornerRadius = a.getDimension(2, 12.0F);
        final int roundColor = a.getColor(3, Color.parseColor("#FFC34C"));
        strokeWidth = a.getDimension(4, 2.0F);
        progress = a.getFloat(1, 0);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(roundColor);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The path itself turns only at right angles; this effect rounds those turns when it is
        // drawn.
        paint.setPathEffect(new CornerPathEffect(cornerRadius));
        a.recycle();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Track length along the stroke's center line, with each side shortened by one stroke
        // width: 200x100 with stroke 2 gives 400 + 200 - 8 = 592. getDrawEnd subtracts the same
        // shortened sides, so 100% lands back on the top center.
        float perimeter = width * 2 + height * 2 - 4 * strokeWidth;
        // Path points sit half a stroke in from the edges so the stroke stays inside the canvas.
        float haftOfStrokeWidth = (float) (strokeWidth / 2.0);
        // A finished bar is hidden when clearOnHundred is set, and zero or negative progress also
        // draws nothing.
        if (isClearOnHundred() && progress == 100) return;
        if (progress <= 0) {
            return;
        }
        Path path = new Path();
        // Progress is a percentage of the track: 50 on the 592 track gives 296, which getDrawEnd
        // places at x = 100 on the bottom side.
        DrawStop drawStop = this.getDrawEnd((perimeter / 100 * progress), canvas);
        if (drawStop.getPlace() == Place.TOP) {
            // Still on the right half of the top edge, so only the segment from the center to the
            // end point is drawn. At 100 the end equals width / 2, so the else branch draws the
            // full loop back to the center; values above 100 also take that branch and continue
            // past the center.
            if (drawStop.getDistance() > width / 2 && progress < 100) {
                path.moveTo(width / 2, 0 + haftOfStrokeWidth);
                path.lineTo(drawStop.getDistance(), 0 + haftOfStrokeWidth);
            } else {
                path.moveTo(width / 2, 0 + haftOfStrokeWidth);
                path.lineTo(width - haftOfStrokeWidth, 0 + haftOfStrokeWidth);
                path.lineTo(width - haftOfStrokeWidth, height - haftOfStrokeWidth);
                path.lineTo(0 + haftOfStrokeWidth, height - haftOfStrokeWidth);
                path.lineTo(0 + haftOfStrokeWidth, 0 + haftOfStrokeWidth);
                if (drawStop.getDistance() < cornerRadius / 2 && drawStop.getDistance() > 0 + haftOfStrokeWidth) {
                    drawStop.setDistance(0 + haftOfStrokeWidth);
                    path.lineTo(drawStop.getDistance(), cornerRadius * 4 / 3);
                } else {
                    path.lineTo(drawStop.getDistance(), 0 + haftOfStrokeWidth);
                }
            }
            canvas.drawPath(path, paint);
        }
        // Each later side draws every side already passed in full, then a partial segment to the
        // stop coordinate.
        if (drawStop.getPlace() == Place.RIGHT) {
            path.moveTo(width / 2, 0 + haftOfStrokeWidth);
            path.lineTo(width - haftOfStrokeWidth, 0 + haftOfStrokeWidth);
            path.lineTo(width - haftOfStrokeWidth, 0 + drawStop.getDistance());
            canvas.drawPath(path, paint);
        }
        if (drawStop.getPlace() == Place.BOTTOM) {
            path.moveTo(width / 2, 0 + haftOfStrokeWidth);
            path.lineTo(width - haftOfStrokeWidth, 0 + haftOfStrokeWidth);
            path.lineTo(width - haftOfStrokeWidth, height - haftOfStrokeWidth);
            path.lineTo(drawStop.getDistance(), height - haftOfStrokeWidth);
            canvas.drawPath(path, paint);
        }
        if (drawStop.getPlace() == Place.LEFT) {
            path.moveTo(width / 2, 0 + haftOfStrokeWidth);
            path.lineTo(width - haftOfStrokeWidth, 0 + haftOfStrokeWidth);
            path.lineTo(width - haftOfStrokeWidth, height - haftOfStrokeWidth);
            path.lineTo(0 + haftOfStrokeWidth, height - haftOfStrokeWidth);
            path.lineTo(0 + haftOfStrokeWidth, drawStop.getDistance());
            canvas.drawPath(path, paint);
        }
    }

    // Maps a length along the border, measured clockwise from the top center,
    // to the side it ends on and the coordinate on that side.
    public DrawStop getDrawEnd(float pos, Canvas canvas) {
        DrawStop drawStop = this.new DrawStop();
        int width = canvas.getWidth();
        // Walks the sides clockwise, subtracting each side's length (height or width minus one
        // stroke width) until the remainder fits. The returned distance is an x coordinate on top
        // and bottom and a y coordinate on right and left.
        int lastStart = width / 2;
        if (pos > lastStart) {
            float posAtC = pos - lastStart;
            if (posAtC > canvas.getHeight() - strokeWidth) {
                float posAtD = posAtC - (canvas.getHeight() - strokeWidth);
                if (posAtD > canvas.getWidth() - strokeWidth) {
                    float posAtE = posAtD - (canvas.getWidth() - strokeWidth);
                    if (posAtE > canvas.getHeight() - strokeWidth) {
                        // Wrapped past the left side back onto the top. At exactly 100% posEnd is
                        // width / 2 - stroke, so the distance comes out as width / 2.
                        float posEnd = posAtE - (canvas.getHeight() - strokeWidth);
                        if (posEnd == lastStart) {
                            drawStop.setPlace(Place.TOP);
                            drawStop.setDistance(lastStart);
                        } else {
                            drawStop.setPlace(Place.TOP);
                            drawStop.setDistance(strokeWidth + posEnd);
                        }

                    } else {
                        drawStop.setPlace(Place.LEFT);
                        drawStop.setDistance(canvas.getHeight() - strokeWidth - posAtE);
                    }
                } else {
                    drawStop.setPlace(Place.BOTTOM);
                    // Bottom and left run backwards, so the distance is measured from the far
                    // edge: with width 200, stroke 2 and 98 into the bottom, x = 198 - 98 = 100.
                    drawStop.setDistance(canvas.getWidth() - strokeWidth - posAtD);
                }
            } else {
                drawStop.setPlace(Place.RIGHT);
                drawStop.setDistance(strokeWidth + posAtC);
            }
        } else {
            drawStop.setPlace(Place.TOP);
            // Before the first corner, the end is the center x plus the length.
            drawStop.setDistance(0 + lastStart + pos);
        }
        return drawStop;
    }

    public enum Place {
        TOP,
        RIGHT,
        BOTTOM,
        LEFT;
    }

    public void setClearOnHundred(boolean clearOnHundred) {
        this.clearOnHundred = clearOnHundred;
        invalidate();
    }

    public boolean isClearOnHundred() {
        return clearOnHundred;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Result holder for getDrawEnd: the side reached and a coordinate on it. As an inner class it
     * needs an enclosing view instance, as in this.new DrawStop().
     */
    public class DrawStop{
        public Place place;
        public float distance;

        public Place getPlace() {
            return place;
        }

        /**
         * Both setters return the value they store.
         */
        public Place setPlace(Place place) {
            this.place = place;
            return place;
        }

        public float getDistance() {
            return distance;
        }

        public float setDistance(float f) {
            this.distance = f;
            return f;
        }
    }
}
