/*
 * Draws a centred row of equal rounded rectangles, one per pager page, for a MagicIndicator pager.
 * The selected page is filled with selectedColor and the others with normalColor. The page count
 * comes from the adapter through setAdapter or notifyDataSetChanged. onMeasure sizes the view for
 * a wrap-style width and height, and onLayout derives offsetX and offsetY so the row is centred.
 * onDraw then moves one shared rectangle to each dot's slot. Only onPageSelected reacts to the
 * pager; the scroll and attach callbacks do nothing.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.dorsavik.ukaka.util.APPUtils;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class DotNavigator extends View implements IPagerNavigator {
    public Paint paint;
    /**
     * One rectangle is reused for every dot: its size is set here and in setCircleSize, and onDraw
     * only moves it with offsetTo.
     */
    public RectF indicatorRect = new RectF(); // 用于矩阵位置
    public CommonNavigatorAdapter adapter;
    /**
     * Compared with each dot index in onDraw to pick the fill colour; updated only by
     * onPageSelected.
     */
    public int currentPage;   //记录当前被选中的page
    /**
     * Both offsets are recomputed in onLayout and stay 0 until a layout with count of at least 1
     * has run.
     */
    public float offsetX;        //px, 第一个点的X轴偏移
    public float offsetY;        //px, 第一个点的Y轴偏移
    public int selectedColor = 0xFFFFFFFF; // 选中点颜色
    public int normalColor = 0xFF000000; // 提供绘制点颜色
    public float cornerRadius;       //px, 圆角幅度
    public float circleSize = 10;//设置点的大小
    public float circleHeight;//indicator 高度
    public float circleGap = 10;       //px, 点与点之间的距离

    /**
     * Drives the measured width, the centring in onLayout and the number of rectangles drawn; a
     * change in notifyDataSetChanged forces a new layout.
     */
    public int count = 0;                   //点的数量

    public DotNavigator(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Dot width, dot height and gap are derived from the context through APPUtils.getWidth;
        // the corner radius is a fixed 8dp.
        circleSize = APPUtils.getWidth(context,0.8f);
        circleHeight = APPUtils.getWidth(context,1.8666667f);
        circleGap = APPUtils.getWidth(context,1.0666667f);
        cornerRadius = APPUtils.dp2px(8.0f);
        // Gives the shared rectangle its final size at the origin, so onDraw only has to place it.
        indicatorRect.set(0,0,circleSize,circleHeight);
    }

    public final int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return val;
        } else {
            // UNSPECIFIED(未指定),父元素不对子元素施加任何束缚，子元素可以得到任意想要的大小;
            // AT_MOST(最大值模式),相当于我们设置为wrap_content
            return (int) ( circleHeight+ 0.5);
        }
    }

    public final int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return val;
        } else {
            if(count == 0) {
                val = 0;
            } else {
                // For example, 3 dots of size 10 with gap 10 give 2 * 20 + 10 = 50, and adding 0.5
                // before truncation rounds to 50.
                val = (int) ((count - 1) * (circleGap + circleSize) + circleSize + 0.5);
            }
        }
        return val;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            int count = adapter.getCount();
            // 如果数量发生了变化, 则重新布局
            if (this.count != count) {
                this.count = count;
                requestLayout();
            } else {
                invalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count < 1) {
            return;
        }

        float x;
        float y = this.offsetY;
        for (int i = 0; i < count; i++) {
            // All three branches below add i * circleSize, so dot i always starts at offsetX + i *
            // (gap + size). For example, gap 10, size 10 and offsetX 5 put dot 2 at 45. Only the
            // colour depends on currentPage.
            x = i * circleGap +this.offsetX;
            // Current page
            if (currentPage == i) {
                x+=i*circleSize;
                indicatorRect.offsetTo(x,y);
                paint.setColor(selectedColor);
                canvas.drawRoundRect(indicatorRect,cornerRadius,cornerRadius,paint);
                // Not selected draw point
            } else {
                if(i<currentPage){//选中指定前面的绘制
                    x+= i*circleSize;
                    indicatorRect.offsetTo(x,y);
                    paint.setColor(normalColor);
                    canvas.drawRoundRect(indicatorRect,cornerRadius,cornerRadius,paint);
                }else {//指定后面的绘制
                    // circleSize + (i - 1) * circleSize equals i * circleSize, the same offset as
                    // in the other branches.
                    x+=circleSize+(i-1)*circleSize;
                    indicatorRect.offsetTo(x,y);
                    paint.setColor(normalColor);
                    canvas.drawRoundRect(indicatorRect,cornerRadius,cornerRadius,paint);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (count < 1) {
            return;
        }
        float rectWidth = (count - 1) * (circleGap + circleSize) + circleSize;
        // For example, a measured width of 70 and a row width of 50 give offsetX = 10, which
        // centres the row.
        offsetX = (getMeasuredWidth() - rectWidth) / 2; //第一个点的偏移
        float rectHeight = circleHeight;
        offsetY = (getMeasuredHeight() - rectHeight) / 2; //第一个点的偏移
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // The adapter must be non-null; its count is read once here, and no layout is requested.
        this.count = adapter.getCount();
    }

    public void setCircleSize(float circleSize,float circleGap) {
        this.circleSize = circleSize;
        // Resets the rectangle to the new width while keeping the current height; the measured
        // width and the offsets use the new values only when measure and layout next run.
        indicatorRect.set(0,0,circleSize,circleHeight);
        this.circleGap = circleGap;
    }

    public void setColor(int normalShade, int checkedSolid, int normalSolid) {
        // The selected dot is filled with checkedSolid and every other dot with normalShade, since
        // onDraw sets the paint colour for each dot anyway.
        paint.setColor(checkedSolid);
        this.selectedColor = checkedSolid;
        this.normalColor = normalShade;
    }

}
