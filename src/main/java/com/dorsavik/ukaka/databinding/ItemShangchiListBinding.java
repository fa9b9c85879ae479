/*
 * Binds the item_shangchi_list layout to its ConstraintLayout root and six required child views,
 * among them a ComposeTextView, a CusImageView and two ShapeText views. inflate builds the tree
 * and delegates to bind. bind resolves the ids one after another and constructs the binding only
 * after the last one, tv_name, is found; otherwise it throws with the name of the first missing
 * id. The object only exposes the views and has no methods that set their contents.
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
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

public final class ItemShangchiListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeTextView ctShangType;

    @NonNull
    public final CusImageView ivImage;

    @NonNull
    public final ImageView ivShangIcon;

    @NonNull
    public final ShapeText stCount;

    @NonNull
    public final ShapeText stScore;

    @NonNull
    public final TextView tvName;

    /**
     * Public, so a binding can also be built from views found some other way; the NonNull
     * annotations are the only guard there, and bind is the path that ensures each argument was
     * found under one root.
     */
    public ItemShangchiListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeTextView ctShangType, @NonNull CusImageView ivImage,
            @NonNull ImageView ivShangIcon, @NonNull ShapeText stCount,
            @NonNull ShapeText stScore, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ctShangType = ctShangType;
        this.ivImage = ivImage;
        this.ivShangIcon = ivShangIcon;
        this.stCount = stCount;
        this.stScore = stScore;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShangchiListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view: no parent and no attach, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShangchiListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shangchi_list, parent, false);
        // Adding after inflation, rather than through the inflater, keeps the return value
        // pointing at the new item root; with attachToParent true, parent has to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShangchiListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ct_shang_type;
            ComposeTextView ctShangType = ViewBindings.findChildViewById(rootView, id);
            if (ctShangType == null) {
                break missingId;
            }

            id = R.id.iv_image;
            CusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_shang_icon;
            // A plain ImageView, unlike ivImage above, so any ImageView subclass under
            // iv_shang_icon is accepted.
            ImageView ivShangIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivShangIcon == null) {
                break missingId;
            }

            id = R.id.st_count;
            ShapeText stCount = ViewBindings.findChildViewById(rootView, id);
            if (stCount == null) {
                break missingId;
            }

            id = R.id.st_score;
            ShapeText stScore = ViewBindings.findChildViewById(rootView, id);
            if (stScore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast is reached only after all six lookups succeeded; a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view message.
            return new ItemShangchiListBinding((ConstraintLayout) rootView, ctShangType, ivImage,
                    ivShangIcon, stCount, stScore, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
