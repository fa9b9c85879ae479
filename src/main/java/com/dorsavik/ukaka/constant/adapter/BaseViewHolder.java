package com.dorsavik.ukaka.constant.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.JustifyTextView;
import com.dorsavik.ukaka.view.PriceView2;

/**
 * ViewHolder of RecyclerAdapter. Views are looked up by id once and kept; the setters are keyed
 * by view id and return the holder, so calls can be chained.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public Context mContext;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * The view is a JustifyTextView.
     */
    public BaseViewHolder setMText(int viewId, String text) {
        JustifyTextView tv = getView(viewId);
        tv.setMText(text);
        return this;
    }

    /**
     * The view is a PriceView2; the text goes to its centre part.
     */
    public BaseViewHolder setPriceText(int viewId, String text) {
        PriceView2 pv = getView(viewId);
        pv.setCenterText(text);
        return this;
    }

    /**
     * The view is a ComposeTextView; an empty part keeps what it shows.
     */
    public BaseViewHolder setComposeText(int viewId, String leftText, String rightText) {
        ComposeTextView ctv = getView(viewId);
        ctv.setLeftText(leftText);
        ctv.setRightText(rightText);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    /**
     * @param size in pixels
     */
    public BaseViewHolder setTextSize(int viewId, float size) {
        TextView tv = getView(viewId);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public BaseViewHolder setTypeface(int viewId, Typeface typeface) {
        TextView tv = getView(viewId);
        tv.setTypeface(typeface);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * Loads a server image (a relative path gets the image host) with a cross-fade.
     */
    public BaseViewHolder setImageUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageUtil.loadInto(mContext, url, iv);
        return this;
    }

    /**
     * Loads a server image without animation.
     */
    public BaseViewHolder setImageUrlQuick(int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageUtil.loadImg(mContext, iv, url);
        return this;
    }

    /**
     * Loads a server image and keeps the current picture until the new one is there, so a
     * recycled row does not flash empty.
     */
    public BaseViewHolder setImageQuick(int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageUtil.loadIntoWithPlace(mContext, url, iv);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Like setVisible, but a hidden view keeps its space (INVISIBLE).
     */
    public BaseViewHolder setVisibleNotGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder showView(int... viewIds) {
        for (int id : viewIds) {
            getView(id).setVisibility(View.VISIBLE);
        }
        return this;
    }

    public BaseViewHolder hideView(int... viewIds) {
        for (int id : viewIds) {
            getView(id).setVisibility(View.GONE);
        }
        return this;
    }

    public BaseViewHolder setActivated(int viewId, boolean activated) {
        getView(viewId).setActivated(activated);
        return this;
    }

    public BaseViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public BaseViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * Click on the whole row.
     */
    public BaseViewHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
        return this;
    }
}
