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

/**
 * View binding for guide_msg: the one-time hint over the message center. Every view with an id is
 * required; bind() throws before construction if one is missing.
 */
public final class GuideMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView laTip;

  public GuideMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView laTip) {
    this.rootView = rootView;
    this.laTip = laTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMsgBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.la_tip;
      TextView laTip = ViewBindings.findChildViewById(rootView, id);
      if (laTip == null) {
        break missingId;
      }

      return new GuideMsgBinding((ConstraintLayout) rootView, laTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
