/*
 * Binds the ac_charge_head layout's title text and marquee view, and exposes the ConstraintLayout
 * root twice, as rootView and as clHead. inflate feeds into bind, which needs both child ids to
 * resolve before it builds the instance.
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
import com.dorsavik.ukaka.view.UPMarqueeView;

public final class AcChargeHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UPMarqueeView upmarqueeview;

  public AcChargeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull TextView tvTitle,
      @NonNull UPMarqueeView upmarqueeview) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.tvTitle = tvTitle;
    this.upmarqueeview = upmarqueeview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChargeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChargeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_charge_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChargeHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clHead is the root itself rather than a lookup, because findChildViewById searches only
      // beneath the root; both fields therefore refer to the same object.
      ConstraintLayout clHead = (ConstraintLayout) rootView;

      // If tv_title is missing, id stays at tv_title, the marquee lookup is skipped and the
      // message names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upmarqueeview;
      UPMarqueeView upmarqueeview = ViewBindings.findChildViewById(rootView, id);
      if (upmarqueeview == null) {
        break missingId;
      }

      return new AcChargeHeadBinding((ConstraintLayout) rootView, clHead, tvTitle, upmarqueeview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
