/*
 * Wraps the custom_main_banner layout so callers reach its root ConstraintLayout and the
 * banner_large gallery list through typed fields instead of repeated lookups. Callers can inflate
 * the layout, which ends in bind, or pass a view they already inflated straight to bind. bind
 * finds the child and builds the instance, or throws an exception naming the missing id.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.yc.cn.ycbannerlib.gallery.GalleryRecyclerView;

public final class CustomMainBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GalleryRecyclerView bannerLarge;

  public CustomMainBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalleryRecyclerView bannerLarge) {
    this.rootView = rootView;
    this.bannerLarge = bannerLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build layout params for it, but attaching is left to
    // the branch below. Calling with attachToParent true and a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.custom_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMainBannerBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the view that was not found.
    int id;
    missingId: {
      GalleryRecyclerView bannerLarge = ViewBindings.findChildViewById(rootView, R.id.banner_large);
      // Here id is set only on this failure path, so it is assigned whenever the block is left by
      // break.
      if (bannerLarge == null) {
        id = R.id.banner_large;
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new CustomMainBannerBinding((ConstraintLayout) rootView, bannerLarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
