/*
 * Shows a price and a separate symbol in two TextViews, inflated from price_view and bound through
 * ButterKnife. Only the two-argument constructor reads styled attributes. Every constructor then
 * runs init, which inflates, binds and calls applyStyle, so the fields must be set before init
 * runs. Later setters change text or strike-through directly on the bound views.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.ukaka.R;

/**
 * 给价格用的控件，有红色的小符号
 */
@Deprecated
public class PriceView extends FrameLayout {

    @BindView(R.id.tv_price_symbol)
    TextView tvPriceSymbol;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private float symbolSize;
    private float priceSize;
    private String price;
    private int color;
    private float symbolMargin;
    private boolean boldPrice;
    private boolean boldSymbol;
    private String symbol;
    private boolean deleteLine;//删除线

    /**
     * Reads no attributes, so applyStyle works from the fields' Java defaults.
     */
    public PriceView(@NonNull Context context) {
        super(context);
        init();
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceView);
        // Raw indices into R.styleable.PriceView. getDimension returns pixels, which applyStyle
        // passes as COMPLEX_UNIT_PX.
        symbolSize = typedArray.getDimension(2, 0);
        priceSize = typedArray.getDimension(4, 0);
        price = typedArray.getString(7);
        color = typedArray.getColor(0, Color.parseColor("#FF4E2E"));
        symbolMargin = typedArray.getDimension(1, 0);
        boldPrice = typedArray.getBoolean(3, false);
        boldSymbol = typedArray.getBoolean(5, false);
        symbol = typedArray.getString(6);
        deleteLine = typedArray.getBoolean(8, false);
        typedArray.recycle();
        init();
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout and returns this view, so binding
        // searches this view's children.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.price_view, this));
        applyStyle();
    }

    private void applyStyle() {
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSize);
        tvPriceSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, symbolSize);
        // Bold is only ever added; false keeps the layout's typeface.
        if (boldSymbol) {
            tvPriceSymbol.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (boldPrice) {
            tvPrice.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tvPrice.setTextColor(color);
        tvPriceSymbol.setTextColor(color);

        // An empty or null symbol or price keeps the text from the layout.
        if (!TextUtils.isEmpty(symbol)) {
            tvPriceSymbol.setText(symbol);
        }

        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText(price);
        }

        // A margin of 0 leaves the layout's value. The cast needs the symbol view's parent in
        // price_view to be a ConstraintLayout; otherwise this throws ClassCastException.
        if (symbolMargin != 0) {
            ((ConstraintLayout.LayoutParams) (tvPriceSymbol.getLayoutParams())).leftMargin = ((int) symbolMargin);
        }

        if (deleteLine) {
            // ORing the flag keeps the other paint flags. cancelDeleteLine clears it with AND NOT
            // but leaves deleteLine unchanged.
            tvPriceSymbol.setPaintFlags(tvPriceSymbol.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }

    public void cancelDeleteLine(){
        tvPriceSymbol.setPaintFlags(tvPriceSymbol.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setPrice(String price){
        this.price = price;
        // The field changes even for empty input while the view keeps its old text, so getPrice
        // can differ from what is shown.
        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText(this.price);
        }
    }

    public String getPrice(){
        return price;
    }
}
