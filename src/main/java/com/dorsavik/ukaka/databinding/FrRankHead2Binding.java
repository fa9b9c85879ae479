/*
 * Ties the fr_rank_head2 layout to typed fields whose views come in sets for first, second and
 * third place: a point container and text, an avatar, a name, a space and several images each,
 * plus one base image. Either inflate overload builds the view tree and passes it to bind. bind
 * finds every required child by ID and gives them all to the constructor, so a returned binding
 * never has a null field. If any view is absent, binding stops at the first one and throws a
 * NullPointerException that carries that view's resource name.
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

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.CusImageView;

/**
 * Keeps one final reference per required view so callers read fields instead of repeating lookups;
 * each field is assigned once and then never changes.
 */
public final class FrRankHead2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ConstraintLayout clFirstPoint;

  @NonNull
  public final ConstraintLayout clSecondPoint;

  @NonNull
  public final ConstraintLayout clThirddPoint;

  @NonNull
  public final ComposeTextView ctvPoint1;

  @NonNull
  public final ComposeTextView ctvPoint2;

  @NonNull
  public final ComposeTextView ctvPoint3;

  @NonNull
  public final CusImageView cvFirstAvatar;

  @NonNull
  public final CusImageView cvSecondAvatar;

  @NonNull
  public final CusImageView cvThirdAvatar;

  @NonNull
  public final ImageView ivBear1;

  @NonNull
  public final ImageView ivBear2;

  @NonNull
  public final ImageView ivBear3;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFirstBg;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivSecondBg;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivThirdBg;

  /**
   * Same object as rootView, because bind fills it by casting the root view itself, so both fields
   * refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space spFirst;

  @NonNull
  public final Space spSecond;

  @NonNull
  public final Space spThird;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvThirdName;

  /**
   * Stores each argument as given, with no checks; bind is the path that makes sure every argument
   * was actually found.
   */
  public FrRankHead2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ConstraintLayout clFirstPoint, @NonNull ConstraintLayout clSecondPoint,
      @NonNull ConstraintLayout clThirddPoint, @NonNull ComposeTextView ctvPoint1,
      @NonNull ComposeTextView ctvPoint2, @NonNull ComposeTextView ctvPoint3,
      @NonNull CusImageView cvFirstAvatar, @NonNull CusImageView cvSecondAvatar,
      @NonNull CusImageView cvThirdAvatar, @NonNull ImageView ivBear1, @NonNull ImageView ivBear2,
      @NonNull ImageView ivBear3, @NonNull ImageView ivFirst, @NonNull ImageView ivFirstBg,
      @NonNull ImageView ivSecond, @NonNull ImageView ivSecondBg, @NonNull ImageView ivThird,
      @NonNull ImageView ivThirdBg, @NonNull ConstraintLayout root, @NonNull Space spFirst,
      @NonNull Space spSecond, @NonNull Space spThird, @NonNull TextView tvFirstName,
      @NonNull TextView tvSecondName, @NonNull TextView tvThirdName) {
    this.rootView = rootView;
    this.base = base;
    this.clFirstPoint = clFirstPoint;
    this.clSecondPoint = clSecondPoint;
    this.clThirddPoint = clThirddPoint;
    this.ctvPoint1 = ctvPoint1;
    this.ctvPoint2 = ctvPoint2;
    this.ctvPoint3 = ctvPoint3;
    this.cvFirstAvatar = cvFirstAvatar;
    this.cvSecondAvatar = cvSecondAvatar;
    this.cvThirdAvatar = cvThirdAvatar;
    this.ivBear1 = ivBear1;
    this.ivBear2 = ivBear2;
    this.ivBear3 = ivBear3;
    this.ivFirst = ivFirst;
    this.ivFirstBg = ivFirstBg;
    this.ivSecond = ivSecond;
    this.ivSecondBg = ivSecondBg;
    this.ivThird = ivThird;
    this.ivThirdBg = ivThirdBg;
    this.root = root;
    this.spFirst = spFirst;
    this.spSecond = spSecond;
    this.spThird = spThird;
    this.tvFirstName = tvFirstName;
    this.tvSecondName = tvSecondName;
    this.tvThirdName = tvThirdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the inflated tree, the one to add to a parent or show on
    // screen.
    return rootView;
  }

  @NonNull
  public static FrRankHead2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one at inflation time; they are set when
    // it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrRankHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater create layout params that suit parent
    // while leaving the adding to the next step; a null parent is accepted here.
    View root = inflater.inflate(R.layout.fr_rank_head2, parent, false);
    if (attachToParent) {
      // Adding only after inflation keeps the flow the same for both cases; parent must be
      // non-null when attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs the lookups, so a layout missing any required view fails here rather than when a
    // field is later used.
    return bind(root);
  }

  /**
   * Checks the children of rootView in a fixed order and builds the binding only when all 25
   * lookups succeed; any failed check jumps out of the labeled block to the error path.
   */
  @NonNull
  public static FrRankHead2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return below and leaves id set to the view that was not
    // found. Example: if iv_bear_2 is absent, the lookups stop there, id still holds
    // R.id.iv_bear_2, and iv_bear_3 and every later ID are never checked.
    missingId: {
      id = R.id.base;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the variable's type, so a view of the wrong class throws ClassCastException instead of
      // giving null.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cl_first_point;
      ConstraintLayout clFirstPoint = ViewBindings.findChildViewById(rootView, id);
      if (clFirstPoint == null) {
        break missingId;
      }

      id = R.id.cl_second_point;
      ConstraintLayout clSecondPoint = ViewBindings.findChildViewById(rootView, id);
      if (clSecondPoint == null) {
        break missingId;
      }

      id = R.id.cl_thirdd_point;
      ConstraintLayout clThirddPoint = ViewBindings.findChildViewById(rootView, id);
      if (clThirddPoint == null) {
        break missingId;
      }

      id = R.id.ctv_point_1;
      ComposeTextView ctvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (ctvPoint1 == null) {
        break missingId;
      }

      id = R.id.ctv_point_2;
      ComposeTextView ctvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ctvPoint2 == null) {
        break missingId;
      }

      id = R.id.ctv_point_3;
      ComposeTextView ctvPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (ctvPoint3 == null) {
        break missingId;
      }

      id = R.id.cv_first_avatar;
      CusImageView cvFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstAvatar == null) {
        break missingId;
      }

      id = R.id.cv_second_avatar;
      CusImageView cvSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondAvatar == null) {
        break missingId;
      }

      id = R.id.cv_third_avatar;
      CusImageView cvThirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvThirdAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bear_1;
      ImageView ivBear1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBear1 == null) {
        break missingId;
      }

      id = R.id.iv_bear_2;
      ImageView ivBear2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBear2 == null) {
        break missingId;
      }

      id = R.id.iv_bear_3;
      ImageView ivBear3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBear3 == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_first_bg;
      ImageView ivFirstBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBg == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_second_bg;
      ImageView ivSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBg == null) {
        break missingId;
      }

      id = R.id.iv_third;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.iv_third_bg;
      ImageView ivThirdBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdBg == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, because findChildViewById never matches the view it starts
      // from; if rootView is not a ConstraintLayout this throws ClassCastException here, before
      // sp_first and the later views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sp_first;
      Space spFirst = ViewBindings.findChildViewById(rootView, id);
      if (spFirst == null) {
        break missingId;
      }

      id = R.id.sp_second;
      Space spSecond = ViewBindings.findChildViewById(rootView, id);
      if (spSecond == null) {
        break missingId;
      }

      id = R.id.sp_third;
      Space spThird = ViewBindings.findChildViewById(rootView, id);
      if (spThird == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_second_name;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_third_name;
      TextView tvThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdName == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view; rootView goes in twice in effect,
      // cast once for rootView and once already held as root.
      return new FrRankHead2Binding((ConstraintLayout) rootView, base, clFirstPoint, clSecondPoint,
          clThirddPoint, ctvPoint1, ctvPoint2, ctvPoint3, cvFirstAvatar, cvSecondAvatar,
          cvThirdAvatar, ivBear1, ivBear2, ivBear3, ivFirst, ivFirstBg, ivSecond, ivSecondBg,
          ivThird, ivThirdBg, root, spFirst, spSecond, spThird, tvFirstName, tvSecondName,
          tvThirdName);
    }
    // Turns the numeric ID left by the failed step into its full resource name, so the message
    // shows which view was missing, for example one ending in id/cl_thirdd_point.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the lookup order is named; views after it are not checked, so
    // fixing one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
