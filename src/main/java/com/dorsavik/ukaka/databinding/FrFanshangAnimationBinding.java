/*
 * Holds typed references to the root of fr_fanshang_animation and thirteen of its descendants,
 * including two Lottie animation views and several custom view types from the app's view package.
 * inflate() builds the view tree, and bind() resolves each id below the root in field order,
 * throwing on the first one absent. Only then does the constructor record the views. The
 * references are final; callers drive the views through the public fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

/**
 * Binding for R.layout.fr_fanshang_animation. Every field is required; bind throws on the first id
 * it cannot find.
 */
public final class FrFanshangAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as CusImageView, while cvFront is a plain ImageView. bind() therefore requires the
   * cv_back view in the layout to be a CusImageView or a subclass of it.
   */
  @NonNull
  public final CusImageView cvBack;

  @NonNull
  public final ImageView cvFront;

  @NonNull
  public final ImageView ivBaojia;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLight;

  /**
   * Both Lottie fields are found by id like the others; nothing in this class loads or starts an
   * animation.
   */
  @NonNull
  public final LottieAnimationView lottieFan;

  @NonNull
  public final LottieAnimationView lottieLight;

  @NonNull
  public final ShapeText spLeft;

  @NonNull
  public final ShapeText spRight;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvShang;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is the field declaration order, which is also the lookup order in bind().
   * Swapping a pair of same-typed arguments, such as spLeft and spRight, would compile and
   * silently exchange the views.
   */
  public FrFanshangAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView cvBack, @NonNull ImageView cvFront, @NonNull ImageView ivBaojia,
      @NonNull ImageView ivClose, @NonNull ImageView ivLight,
      @NonNull LottieAnimationView lottieFan, @NonNull LottieAnimationView lottieLight,
      @NonNull ShapeText spLeft, @NonNull ShapeText spRight, @NonNull ShapeView svBg,
      @NonNull TextView tvDollName, @NonNull TextView tvShang, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.cvFront = cvFront;
    this.ivBaojia = ivBaojia;
    this.ivClose = ivClose;
    this.ivLight = ivLight;
    this.lottieFan = lottieFan;
    this.lottieLight = lottieLight;
    this.spLeft = spLeft;
    this.spRight = spRight;
    this.svBg = svBg;
    this.tvDollName = tvDollName;
    this.tvShang = tvShang;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrFanshangAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrFanshangAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root. When parent is
    // given, it only informs the root's layout params.
    View root = inflater.inflate(R.layout.fr_fanshang_animation, parent, false);
    if (attachToParent) {
      // Attached only after inflation succeeds. If bind() then throws, root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrFanshangAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id names the failing view. For
    // example, with sp_left absent the block stops there, and sp_right, sv_bg and the text views
    // are never searched.
    missingId: {
      id = R.id.cv_back;
      CusImageView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cv_front;
      ImageView cvFront = ViewBindings.findChildViewById(rootView, id);
      if (cvFront == null) {
        break missingId;
      }

      id = R.id.iv_baojia;
      ImageView ivBaojia = ViewBindings.findChildViewById(rootView, id);
      if (ivBaojia == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.lottie_fan;
      LottieAnimationView lottieFan = ViewBindings.findChildViewById(rootView, id);
      if (lottieFan == null) {
        break missingId;
      }

      id = R.id.lottie_light;
      LottieAnimationView lottieLight = ViewBindings.findChildViewById(rootView, id);
      if (lottieLight == null) {
        break missingId;
      }

      id = R.id.sp_left;
      ShapeText spLeft = ViewBindings.findChildViewById(rootView, id);
      if (spLeft == null) {
        break missingId;
      }

      id = R.id.sp_right;
      ShapeText spRight = ViewBindings.findChildViewById(rootView, id);
      if (spRight == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_shang;
      TextView tvShang = ViewBindings.findChildViewById(rootView, id);
      if (tvShang == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FrFanshangAnimationBinding((ConstraintLayout) rootView, cvBack, cvFront, ivBaojia,
          ivClose, ivLight, lottieFan, lottieLight, spLeft, spRight, svBg, tvDollName, tvShang,
          tvTitle);
    }
    // The label missingId and this local can share a name because Java keeps labels apart from
    // variables. The exception is a NullPointerException with the resource name appended to its
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
