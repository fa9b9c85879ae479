/*
 * Binds the fr_detail_head layout: an ImageView, a ShapeText and a TextView under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * iv_icon, st_baojia and tv_baojia in that order, stops at the first one missing and throws a
 * NullPointerException naming it. Otherwise it builds the binding with the root cast to
 * ConstraintLayout.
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

public final class FrDetailHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Held as ShapeText, the type bind uses for the st_baojia lookup.
   */
  @NonNull
  public final ShapeText stBaojia;

  @NonNull
  public final TextView tvBaojia;

  public FrDetailHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ShapeText stBaojia, @NonNull TextView tvBaojia) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.stBaojia = stBaojia;
    this.tvBaojia = tvBaojia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller places getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false.
    View root = inflater.inflate(R.layout.fr_detail_head, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the three lookups, so after a break it names the view that
    // failed.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.st_baojia;
      ShapeText stBaojia = ViewBindings.findChildViewById(rootView, id);
      if (stBaojia == null) {
        break missingId;
      }

      id = R.id.tv_baojia;
      TextView tvBaojia = ViewBindings.findChildViewById(rootView, id);
      if (tvBaojia == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // at this cast.
      return new FrDetailHeadBinding((ConstraintLayout) rootView, ivIcon, stBaojia, tvBaojia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the first in lookup order is reported; with st_baojia and
    // tv_baojia both absent, the message names st_baojia.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
