/*
 * Gives typed access to the views of the dialog_compose_success layout. Its children include a
 * LottieAnimationView, a FrameAnimiImage, a CusImageView and a ShapeText. Both inflate methods
 * inflate the layout and pass its root to bind, which callers can also use on a root they already
 * hold. bind finds eight child views by id and returns a binding only when every one exists.
 * Otherwise it throws a NullPointerException that names the first id it did not find.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.FrameAnimiImage;
import com.dorsavik.ukaka.view.ShapeText;

public final class DialogComposeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final FrameAnimiImage ivAnimGuang;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final ShapeText tvSure;

  public DialogComposeSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CusImageView civImg, @NonNull FrameAnimiImage ivAnimGuang,
      @NonNull LottieAnimationView lottieView, @NonNull Space space, @NonNull TextView title,
      @NonNull TextView tvDollName, @NonNull ShapeText tvSure) {
    this.rootView = rootView;
    this.base = base;
    this.civImg = civImg;
    this.ivAnimGuang = ivAnimGuang;
    this.lottieView = lottieView;
    this.space = space;
    this.title = title;
    this.tvDollName = tvDollName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComposeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComposeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind receives the layout root rather than
    // the parent. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_compose_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComposeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id changes before each lookup, so a break leaves the first missing id in it. For example, if
    // base and civ_img are found but iv_anim_guang is missing, that id is reported even if
    // lottie_view is also absent.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.iv_anim_guang;
      FrameAnimiImage ivAnimGuang = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimGuang == null) {
        break missingId;
      }

      // LottieAnimationView comes from the Lottie library. The assignment casts the lookup result,
      // so a view of another class under lottie_view throws ClassCastException.
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeText tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a lookup, so a root of another type fails
      // here.
      return new DialogComposeSuccessBinding((ConstraintLayout) rootView, base, civImg, ivAnimGuang,
          lottieView, space, title, tvDollName, tvSure);
    }
    // Reached only through a break. The message appends the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
