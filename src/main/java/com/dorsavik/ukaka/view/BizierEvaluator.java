/*
 * Animator evaluator that moves a point along a quadratic Bézier curve from the start value to the
 * end value, bent toward controlPoint.
 */
package com.dorsavik.ukaka.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BizierEvaluator implements TypeEvaluator<PointF> {
    public PointF controlPoint;

    public BizierEvaluator(PointF controlPoint) {
        this.controlPoint=controlPoint;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float t=fraction;
        float one=1.0f-t;
        float onePow2=one*one;
        float twoV=2*t*one;
        float tPow2=t*t;

        // For example, start (0,0), control (100,0) and end (100,100) at fraction 0.5 give
        // (75,25). Coordinates are truncated before return.
        float x=onePow2*startValue.x+twoV*controlPoint.x+tPow2*endValue.x;
        float y=onePow2*startValue.y+twoV*controlPoint.y+tPow2*endValue.y;

        return new PointF((int)x,(int)y);
    }
}
