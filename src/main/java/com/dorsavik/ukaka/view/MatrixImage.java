/*
 * Draws the bitmap of a BitmapDrawable, or of the view background when none is given, scaled so
 * its width fills the view and shifted down by offsetY. setDrawBounds works out the matrix and
 * paint from the current size, onSizeChanged reruns it with the stored drawable, and onDraw draws
 * nothing until a bitmap exists.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class MatrixImage extends View {
  
    Drawable mDrawable;  
    
    /**
     * 作用在drawable上的矩阵
     */
    Matrix mImageMatrix; 
      
    Bitmap bitmap;  
    Paint mPaint;  
    float offsetY;
    public MatrixImage(Context context) {  
        this(context, null);  
    }  
  
    public MatrixImage(Context context, AttributeSet attrs) {  
        this(context, attrs, 0);  
    }  
  
    public MatrixImage(Context context, AttributeSet attrs,  
            int defStyle) {  
        super(context, attrs, defStyle);   
    }  
  
    @Override  
    protected void onDraw(Canvas canvas) {  
        if(null == mDrawable || null == bitmap) {
            return;
        }  
    	int saveCount = canvas.save();
    	// The offset is applied between save and restore so it does not carry over to later
    	// drawing on this canvas.
    	canvas.translate(0f,offsetY);
    	canvas.drawBitmap(bitmap, mImageMatrix, mPaint);
    	canvas.restoreToCount(saveCount);
    }  
  
    @Override  
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {  
        super.onSizeChanged(w, h, oldw, oldh); 
        setDrawBounds(this.mDrawable);  
    }  
      
    /**
     * A null argument falls back to getBackground(). Any other drawable type is stored but leaves
     * bitmap and matrix as they were.
     */
    public void setDrawBounds(Drawable drawable) { 
    	if(null == drawable) {
    		drawable = getBackground();
    	}
        this.mDrawable = drawable;   
        if( !(mDrawable instanceof BitmapDrawable) ) {
        	return;
        }
        // Zero width or height skips setup; onSizeChanged calls again once the view has a size.
        if( 0 == getWidth() * getHeight()) {
        	return;
        }
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        bitmap = ((BitmapDrawable) mDrawable).getBitmap();  
        int imageWidth = bitmap.getWidth();  
        int imageHeight = bitmap.getHeight(); 
        if(null == mImageMatrix) {
        	mImageMatrix = new Matrix();
        }
        // Uniform scale from the widths only. For example, a 1080 px view and a 540 px bitmap give
        // 2.0, so a 400 px tall bitmap draws 800 px tall.
        float scaleImage = viewWidth / imageWidth;
        mImageMatrix.setScale(scaleImage, scaleImage);
        mPaint = new Paint();  
        mPaint.setFlags(Paint.FILTER_BITMAP_FLAG); 
    }  
    
    /**
     * 设置bitmap移动偏移量
     */
    public void setOffsetY(float offsetY){
    	// The value is stored only. It shows at the next onDraw, which this setter does not
    	// request.
    	this.offsetY = offsetY;
    }

}
