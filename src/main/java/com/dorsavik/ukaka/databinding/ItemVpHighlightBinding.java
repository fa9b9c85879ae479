/*
 * Holds typed references to the views of the item_vp_highlight layout: a cover image, a play icon
 * and a TXCloudVideoView under a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which looks up each child by id and either builds the holder or throws. A caller therefore gets
 * all four views or an exception, never a partly filled object.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ItemVpHighlightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TXCloudVideoView video;

  public ItemVpHighlightBinding(@NonNull ConstraintLayout root, @NonNull ImageView cover,
      @NonNull ImageView ivPlayIcon, @NonNull TXCloudVideoView video) {
    this.root = root;
    this.cover = cover;
    this.ivPlayIcon = ivPlayIcon;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVpHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that it supplies layout params while attachment is left
    // to the next step. Calling with attachToParent true and a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_vp_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpHighlightBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break sends the first missing view's id to the error
    // below. For example, if cover is found but iv_play_icon is not, the message names
    // iv_play_icon and video is never searched.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.video;
      TXCloudVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ItemVpHighlightBinding((ConstraintLayout) rootView, cover, ivPlayIcon, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
