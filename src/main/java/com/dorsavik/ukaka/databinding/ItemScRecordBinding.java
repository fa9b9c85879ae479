/*
 * Binds the views of the item_sc_record layout to typed final fields. The inflate methods build
 * the view tree from that layout and hand its root to bind. bind looks up five required child
 * views by id and either builds the binding or throws, naming the first id it could not find. A
 * binding holds nothing beyond the six references given to its constructor, and getRoot returns
 * the layout root for callers to place in a list or container.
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

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.PriceView2;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final TextView tvDollName;

    @NonNull
    public final TextView tvNick;

    /**
     * Typed as PriceView2 although its id starts with tv_; the view found under tv_shang must be
     * assignable to that type, or bind fails with a cast error instead of the missing-view
     * exception.
     */
    @NonNull
    public final PriceView2 tvShang;

    @NonNull
    public final View viewBg;

    public ItemScRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivHead,
            @NonNull TextView tvDollName, @NonNull TextView tvNick, @NonNull PriceView2 tvShang,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvDollName = tvDollName;
        this.tvNick = tvNick;
        this.tvShang = tvShang;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false, so the parent only supplies layout params for the root,
     * then adds the root itself when asked; bind runs on the same root either way.
     */
    @NonNull
    public static ItemScRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sc_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_head;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_doll_name;
            TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
            if (tvDollName == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_shang;
            PriceView2 tvShang = ViewBindings.findChildViewById(rootView, id);
            if (tvShang == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view; the root must be a
            // ConstraintLayout or this cast throws.
            return new ItemScRecordBinding((ConstraintLayout) rootView, ivHead, tvDollName, tvNick,
                    tvShang, viewBg);
        }
        // getResourceName gives the full package:id/name form, so a missing tv_nick yields a
        // message ending in id/tv_nick.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
