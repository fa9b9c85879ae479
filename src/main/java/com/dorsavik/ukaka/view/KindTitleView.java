/*
 * Builds one title cell for the MagicIndicator common navigator and changes its look as the
 * navigator scrolls and selects. The constructor inflates a layout holding a text view and two
 * optional images. In gradient mode, onEnter and onLeave blend the text colour and the cell's
 * scale by the scroll fraction. onSelected and onDeselected switch the text size, bold typeface,
 * shadow, image state and, without gradient, flat colours. The getContent methods report the
 * text's box so an indicator can size itself to the text. The style fields take effect only on
 * callbacks made after they are set.
 */
package com.dorsavik.ukaka.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.ukaka.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class KindTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    /**
     * Null when the inflated layout has no iv_select_mark, which is why every use is null-checked.
     */
    public final ImageView selectMarkImage;
    public final ImageView image;
    public final int index;

    /**
     * Unlike the images, this is never null-checked, so any layout passed in must contain
     * R.id.text.
     */
    public TextView textView;
    public int selectedColor;
    public int normalColor;
    /**
     * -1 turns off the mark reset in onDeselected; any other value turns it on, and nothing else
     * reads the number.
     */
    public int multiImgPos = -1;
    public SelectedListener selectedListener;
    public float selectedSize;
    public float normalSize;
    public boolean useGradient = true;
    public boolean useBold = false;
    /**
     * Scale of an unselected title in gradient mode; the default 1 means onEnter and onLeave never
     * change the size.
     */
    public float minScale = 1;
    public boolean useShadow;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public boolean useImg = false;

    @SuppressLint("MissingInflatedId")
    public KindTitleView(Context context, int index) {
        super(context);
        this.index = index;
        // Inflating with this as root attaches the layout's views as children, so the lookups
        // below search this cell.
        View view = LayoutInflater.from(context).inflate(R.layout.fr_custome_indicator,this);
        textView = view.findViewById(R.id.text);
        selectMarkImage = view.findViewById(R.id.iv_select_mark);
        image = view.findViewById(R.id.iv_img);
    }

    /**
     * Same as the other constructor but with a caller-chosen layout, whose image ids may be
     * absent.
     */
    public KindTitleView(Context context, int layoutId,int index) {
        super(context);
        this.index = index;
        View view = LayoutInflater.from(context).inflate(layoutId,this);
        textView = view.findViewById(R.id.text);
        selectMarkImage = view.findViewById(R.id.iv_select_mark);
        image = view.findViewById(R.id.iv_img);
    }

    /**
     * Level 0 is the resting level; onSelected only ever sets 1 or 2, so level 0 means the mark
     * was reset.
     */
    public final void resetSelectMark(){
        if(useImg && selectMarkImage!=null){
            selectMarkImage.setSelected(false);
            selectMarkImage.setImageLevel(0);
        }
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public int getContentBottom() {
        // Vertically centres the font's full height in the cell: with height 100 and bottom minus
        // top of 30 this gives 50 + 15 = 65, and getContentTop gives 35.
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2f);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        TextPaint paint = textView.getPaint();


        paint.getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        // Left edge of the text, measured in the parent's coordinates: a central point minus half
        // the text bound width. With view left 100, text left 10, text right 90, no padding and
        // width 40 this gives 100 + 10 + (90 - 10 - 40) / 2 = 130; getContentRight gives 170, so
        // the two differ by the bound width, give or take integer rounding.
        int left = getLeft() + textView.getLeft() +
                (textView.getRight() - textView.getPaddingRight() + textView.getPaddingLeft() - textView.getLeft() - bound.width()) / 2;
        return left;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        TextPaint paint = textView.getPaint();


        paint.getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        // Mirrors getContentLeft but adds half the bound width instead of subtracting it.
        int right = getLeft() + textView.getLeft() +
                (textView.getRight() - textView.getPaddingRight() + textView.getPaddingLeft() - textView.getLeft() + bound.width()) / 2;
        return right;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Only the activated state depends on the index matching this cell; the other resets run
        // whatever index is passed.
        if(this.index==index){
            textView.setActivated(false);
        }
        if (normalSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
        }
        if (useBold) {
            textView.setTypeface(Typeface.DEFAULT);
        }
        if(multiImgPos!=-1&&this.index==index){
           resetSelectMark();
        }
        // INVISIBLE rather than GONE keeps the image's space, so the text does not shift when
        // selection moves.
        if(useImg){image.setVisibility(View.INVISIBLE);}
        if(useShadow){
            // A radius of 0 removes the shadow layer.
            textView.setShadowLayer(0f,0f,0f,0);
        }
        // In gradient mode the colour is left to onEnter and onLeave.
        if(!useGradient) {
            if (normalColor != 0) {
                textView.setTextColor(normalColor);
            }
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if(useGradient) {
            // With minScale 0.8 and enterPercent 0.5 the scale is 0.8 + 0.2 × 0.5 = 0.9, reaching
            // 1 when fully entered.
            int i = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
            textView.setTextColor(i);
            setScaleX(minScale + (1 - minScale) * enterPercent);
            setScaleY(minScale + (1 - minScale) * enterPercent);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if(useGradient) {
            int i = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
            textView.setTextColor(i);
            // The reverse of onEnter: with minScale 0.8 and leavePercent 0.5 this gives -0.2 × 0.5
            // + 1 = 0.9, falling to 0.8 when fully left.
            setScaleX((minScale - 1) * leavePercent + 1);
            setScaleY((minScale - 1) * leavePercent + 1);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if(this.index==index){
            textView.setActivated(true);
        }
        if (selectedSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
        }
        if (useBold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if(selectMarkImage!=null&&useImg){
            // Flips the selected flag on each call, so repeated selections alternate between image
            // level 2 and level 1.
            selectMarkImage.setSelected(!selectMarkImage.isSelected());
            selectMarkImage.setImageLevel(selectMarkImage.isSelected()?2:1);
        }

        if(image!=null&&useImg){
            image.setVisibility(View.VISIBLE);
        }

        if(useShadow){
            textView.setShadowLayer(shadowRadius,shadowDx,shadowDy,shadowColor);
        }

        if(selectedListener!=null){
            // Passes the callback's index, not this cell's own index.
            selectedListener.doThing(index);
        }

        // A zero colour is skipped, so it keeps whatever colour the text already has.
        if(!useGradient) {
            if (selectedColor != 0) {
                textView.setTextColor(selectedColor);
            }
        }
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedSize(float mSelectedSize) {
        this.selectedSize = mSelectedSize;
    }

    public void setNormalSize(float mNormalSize) {
        this.normalSize = mNormalSize;
    }

    public void setUseGrandient(boolean userGradiant){
        this.useGradient=userGradiant;
    }

    public void setUseBold(boolean useBold){
        this.useBold=useBold;
    }

    public boolean isUseBold(){
        return useBold;
    }

    /**
     * Stores minScale, the resting scale used by onEnter and onLeave in gradient mode.
     */
    public void setManScale(float minScale){
        this.minScale=minScale;
    }

    public void setShadowFactor(float radius, float dx, float dy, int color){
        this.shadowRadius=radius;
        this.shadowDx=dx;
        this.shadowDy=dy;
        this.shadowColor=color;
    }

    public void setUseShadow(boolean useShadow) {
        this.useShadow = useShadow;
    }

    /**
     * Both images are made visible whatever flag is passed; onDeselected hides the main image only
     * while useImg is true.
     */
    public void setUseImg(boolean useImg){
        if(selectMarkImage!=null)  selectMarkImage.setVisibility(View.VISIBLE);
        if(image!=null)  image.setVisibility(View.VISIBLE);
        this.useImg = useImg;
    }

    public boolean isUseImg() {
        return useImg;
    }

    public void setMulitImgPos(int multiImgPos) {
        this.multiImgPos = multiImgPos;
    }

    /**
     * Called from onSelected after size, typeface, images and shadow are applied, and before the
     * flat selected colour.
     */
    public interface SelectedListener{
        void doThing(int position);
    }
}
