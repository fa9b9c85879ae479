/*
 * Binds the views of the ac_large_video layout to typed fields: two ImageViews, a ProgressBar and
 * a TXCloudVideoView, all under a ConstraintLayout root. inflate builds the layout and hands it to
 * bind. bind finds each child by id in a fixed order and constructs the binding only when all four
 * are present, so a binding returned by bind has every field set.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class AcLargeVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TXCloudVideoView video;

  public AcLargeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPlay, @NonNull ProgressBar progressbar,
      @NonNull TXCloudVideoView video) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.progressbar = progressbar;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null or the addView call throws.
    View root = inflater.inflate(R.layout.ac_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLargeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so an id placed on the root view would not be found here.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.video;
      TXCloudVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Calling bind on any other root throws
      // ClassCastException, but only after all four lookups have succeeded.
      return new AcLargeVideoBinding((ConstraintLayout) rootView, ivClose, ivPlay, progressbar,
          video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
