/*
 * Binds the item_special_charge_son layout to its root and seven child views, including a
 * Guideline, an AppCompatTextView and a ComposeTextView. Views come from inflate, which builds the
 * layout and calls bind, or from bind called on an existing view. bind fetches each id in order
 * and returns a binding only when all are found; otherwise it throws with the resource name of the
 * first missing id. Each field is final and non-null, so code holding a binding can use any view
 * without checks.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;

/**
 * 特惠充值item
 */
public final class ItemSpecialChargeSonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView base;

    @NonNull
    public final ComposeTextView ctvPrice;

    /**
     * A Guideline is a ConstraintLayout helper used only for positioning, yet it is still held
     * here and must exist under gl for bind to succeed.
     */
    @NonNull
    public final Guideline gl;

    @NonNull
    public final ImageView ivCoin;

    /**
     * Declared as AppCompatTextView, so the view under tv_coin must be that class or a subclass,
     * unlike tv_desc and tv_tips, which accept any TextView.
     */
    @NonNull
    public final AppCompatTextView tvCoin;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTips;

    public ItemSpecialChargeSonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
            @NonNull ComposeTextView ctvPrice, @NonNull Guideline gl, @NonNull ImageView ivCoin,
            @NonNull AppCompatTextView tvCoin, @NonNull TextView tvDesc, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.base = base;
        this.ctvPrice = ctvPrice;
        this.gl = gl;
        this.ivCoin = ivCoin;
        this.tvCoin = tvCoin;
        this.tvDesc = tvDesc;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialChargeSonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialChargeSonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only for layout params; passing false keeps the return
        // value the inflated item, which bind needs because it expects the item root, not the
        // parent.
        View root = inflater.inflate(R.layout.item_special_charge_son, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialChargeSonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order of checks: base, ctv_price, gl, iv_coin, tv_coin, tv_desc, tv_tips. For a layout
        // missing both gl and tv_tips, id is left at gl's id and only gl is reported.
        missingId: {
            id = R.id.base;
            ImageView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.ctv_price;
            ComposeTextView ctvPrice = ViewBindings.findChildViewById(rootView, id);
            if (ctvPrice == null) {
                break missingId;
            }

            id = R.id.gl;
            Guideline gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new ItemSpecialChargeSonBinding((ConstraintLayout) rootView, base, ctvPrice, gl,
                    ivCoin, tvCoin, tvDesc, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
