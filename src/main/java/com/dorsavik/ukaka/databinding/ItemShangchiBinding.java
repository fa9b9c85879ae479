/*
 * Binds the item_shangchi layout to eight typed child views plus its ConstraintLayout root.
 * Callers either use inflate, which builds the tree from the layout and passes its root to bind,
 * or call bind directly on an existing view. bind checks each id in a fixed order and stops at the
 * first absent one, so a binding only exists when every field is filled. The fields are final and
 * set once in the constructor, which stores its arguments without checks.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.PriceView2;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * 奖品
 */
public final class ItemShangchiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CusImageView ivIcon;

    @NonNull
    public final RoundedImageView ivSBg;

    @NonNull
    public final CusImageView ivSoldOut;

    @NonNull
    public final ShapeText stPoint;

    @NonNull
    public final ShapeText stProbability;

    @NonNull
    public final PriceView2 tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    public ItemShangchiBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivIcon,
            @NonNull RoundedImageView ivSBg, @NonNull CusImageView ivSoldOut,
            @NonNull ShapeText stPoint, @NonNull ShapeText stProbability,
            @NonNull PriceView2 tvDesc, @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSBg = ivSBg;
        this.ivSoldOut = ivSoldOut;
        this.stPoint = stPoint;
        this.stProbability = stProbability;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
     * layout_width and layout_height attributes from XML are ignored by inflation.
     */
    @NonNull
    public static ItemShangchiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShangchiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the layout itself; parent, if given, only lends its layout
        // params, and the explicit addView below does any attaching, so the returned root is
        // always the inflated item rather than the parent.
        View root = inflater.inflate(R.layout.item_shangchi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShangchiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in this order: iv_icon, iv_s_bg, iv_sold_out, st_point, st_probability,
        // tv_desc, tv_name, tv_num. If both st_point and tv_name are missing, id still holds
        // st_point's id when the block is left, so only that one is reported.
        missingId: {
            id = R.id.iv_icon;
            CusImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_s_bg;
            RoundedImageView ivSBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSBg == null) {
                break missingId;
            }

            id = R.id.iv_sold_out;
            CusImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
            if (ivSoldOut == null) {
                break missingId;
            }

            id = R.id.st_point;
            ShapeText stPoint = ViewBindings.findChildViewById(rootView, id);
            if (stPoint == null) {
                break missingId;
            }

            id = R.id.st_probability;
            ShapeText stProbability = ViewBindings.findChildViewById(rootView, id);
            if (stProbability == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            PriceView2 tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            return new ItemShangchiBinding((ConstraintLayout) rootView, ivIcon, ivSBg, ivSoldOut,
                    stPoint, stProbability, tvDesc, tvName, tvNum);
        }
        // The thrown type is NullPointerException, so code that catches failed binds must catch
        // that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
