/*
 * Groups the views of layout_task_countdown: an icon, a CircleClock, a Space and two ShapeText
 * labels inside a ConstraintLayout root. bind looks up the five children one after another, stops
 * at the first missing one and reports its resource name. If all are found, it wraps them with the
 * cast root. Both inflate overloads end in bind.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.ShapeText;

public final class LayoutTaskCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CircleClock settleClock;

  /**
   * The Space is required just like the visible views, so a layout without R.id.space fails to
   * bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ShapeText tvCountdown;

  @NonNull
  public final ShapeText tvReceive;

  public LayoutTaskCountdownBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivIcon,
      @NonNull CircleClock settleClock, @NonNull Space space, @NonNull ShapeText tvCountdown,
      @NonNull ShapeText tvReceive) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.settleClock = settleClock;
    this.space = space;
    this.tvCountdown = tvCountdown;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTaskCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent to resolve against at
    // inflation, and the root is never attached. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.settle_clock;
      CircleClock settleClock = ViewBindings.findChildViewById(rootView, id);
      if (settleClock == null) {
        break missingId;
      }

      // Each lookup is checked before the next one runs, so the exception always reports the
      // earliest missing id in this order: iv_icon, settle_clock, space, tv_countdown, tv_receive.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      ShapeText tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      ShapeText tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      return new LayoutTaskCountdownBinding((ConstraintLayout) rootView, ivIcon, settleClock, space,
          tvCountdown, tvReceive);
    }
    // The NullPointerException carries the full resource name, for example one ending in
    // ":id/tv_receive" when only that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
