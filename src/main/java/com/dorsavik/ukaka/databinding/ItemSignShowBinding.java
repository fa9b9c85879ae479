/*
 * Binds the item_sign_show layout to its root and seven named views. bind looks up six children by
 * id in order and leaves the labeled block at the first one missing, turning that id into a
 * resource name for the exception. inflate creates the layout and then calls bind. One field,
 * clItem, is not looked up at all but taken from the root, so it and rootView always refer to the
 * same ConstraintLayout.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * 签到成功显示每天奖励
 */
public final class ItemSignShowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View base;

    /**
     * Same object as rootView; bind assigns it from the root view, so changes made through either
     * field affect one view.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView ivIcon;

    /**
     * A Space view takes part in layout but draws nothing; it is still required, and if it is
     * absent bind throws as for any other view.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ShapeText tvNum;

    @NonNull
    public final TextView tvTitle;

    public ItemSignShowBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
            @NonNull ConstraintLayout clItem, @NonNull ImageView ivIcon, @NonNull Space space,
            @NonNull TextView tvDesc, @NonNull ShapeText tvNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.base = base;
        this.clItem = clItem;
        this.ivIcon = ivIcon;
        this.space = space;
        this.tvDesc = tvDesc;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sign_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignShowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is taken directly and
            // needs no null check; this cast runs after base is found but before iv_icon, so a
            // root of another type throws here even if later views are missing.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_num;
            ShapeText tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSignShowBinding((ConstraintLayout) rootView, base, clItem, ivIcon, space,
                    tvDesc, tvNum, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
