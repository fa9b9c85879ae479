/*
 * Binds the item_sign_success_award layout to its root and five view fields. inflate creates the
 * view tree and calls bind, which resolves base, iv_icon, tv_desc and tv_title by id and throws
 * naming the first that is absent. clItem is the root itself, cast rather than searched for.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * 签到成功奖励列表
 */
public final class ItemSignSuccessAwardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed ShapeText here, while the base view in the sign-show item is a plain View; a view
     * under base that is not a ShapeText makes bind fail with a cast error.
     */
    @NonNull
    public final ShapeText base;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    public ItemSignSuccessAwardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeText base, @NonNull ConstraintLayout clItem, @NonNull ImageView ivIcon,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.base = base;
        this.clItem = clItem;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignSuccessAwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignSuccessAwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sign_success_award, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignSuccessAwardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.base;
            ShapeText base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            // This cast sits between the first and second lookup, so a wrong root type is detected
            // only when base exists; if base is missing, the missing-view exception is thrown
            // first.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSignSuccessAwardBinding((ConstraintLayout) rootView, base, clItem, ivIcon,
                    tvDesc, tvTitle);
        }
        // Example: a layout without tv_desc passes base and iv_icon, leaves the block with id set
        // to R.id.tv_desc, and the message ends with id/tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
