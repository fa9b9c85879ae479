/*
 * Binds the dialog_idle_recommend layout, exposing a custom clock view, a background image and two
 * custom text buttons. The inflate overloads build the tree and defer to bind. bind can also wrap
 * an already inflated root. bind finds the four children by id in order, failing on the first one
 * that is absent, then casts the root to ConstraintLayout.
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
import com.dorsavik.ukaka.view.CircleClock;
import com.dorsavik.ukaka.view.ShapeText;

public final class DialogIdleRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleClock circleClock;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeText stBackRoom;

  @NonNull
  public final ShapeText stOtherDoll;

  public DialogIdleRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleClock circleClock, @NonNull ImageView ivBg, @NonNull ShapeText stBackRoom,
      @NonNull ShapeText stOtherDoll) {
    this.rootView = rootView;
    this.circleClock = circleClock;
    this.ivBg = ivBg;
    this.stBackRoom = stBackRoom;
    this.stOtherDoll = stOtherDoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and then added to the parent only on request. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_idle_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdleRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.circle_clock;
      // The custom CircleClock type is enforced at assignment. A different view class under
      // circle_clock throws ClassCastException, not the missing-view error.
      CircleClock circleClock = ViewBindings.findChildViewById(rootView, id);
      if (circleClock == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.st_back_room;
      ShapeText stBackRoom = ViewBindings.findChildViewById(rootView, id);
      if (stBackRoom == null) {
        break missingId;
      }

      id = R.id.st_other_doll;
      ShapeText stOtherDoll = ViewBindings.findChildViewById(rootView, id);
      if (stOtherDoll == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast comes last, so a wrong root type
      // is reported after the children are checked.
      return new DialogIdleRecommendBinding((ConstraintLayout) rootView, circleClock, ivBg,
          stBackRoom, stOtherDoll);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
