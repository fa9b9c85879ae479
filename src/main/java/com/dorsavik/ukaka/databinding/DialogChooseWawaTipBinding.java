/*
 * Gives typed access to the views of the dialog_choose_wawa_tip layout. Both inflate overloads
 * inflate that layout and pass the root to bind, which callers may also call directly on an
 * existing root. bind finds eight child views by id, among them two Space views, three ShapeView
 * views, two TextView views and a ViewPager2. It returns a binding only when all eight are present
 * and throws otherwise.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogChooseWawaTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ShapeView svDot1;

  @NonNull
  public final ShapeView svDot2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final ViewPager2 vp2;

  public DialogChooseWawaTipBinding(@NonNull ConstraintLayout rootView, @NonNull Space space,
      @NonNull Space space2, @NonNull ShapeView svBg, @NonNull ShapeView svDot1,
      @NonNull ShapeView svDot2, @NonNull TextView title, @NonNull TextView tvSure,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.space = space;
    this.space2 = space2;
    this.svBg = svBg;
    this.svDot1 = svDot1;
    this.svDot2 = svDot2;
    this.title = title;
    this.tvSure = tvSure;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseWawaTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseWawaTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned view. Passing
    // parent still sizes the root's layout params for it, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_wawa_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseWawaTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id, so breaking out leaves the first missing id in id. For
    // example, if space, space2 and sv_bg are found but sv_dot_1 is missing, sv_dot_1 is reported
    // even when sv_dot_2 is missing as well.
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.sv_dot_1;
      ShapeView svDot1 = ViewBindings.findChildViewById(rootView, id);
      if (svDot1 == null) {
        break missingId;
      }

      id = R.id.sv_dot_2;
      ShapeView svDot2 = ViewBindings.findChildViewById(rootView, id);
      if (svDot2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogChooseWawaTipBinding((ConstraintLayout) rootView, space, space2, svBg, svDot1,
          svDot2, title, tvSure, vp2);
    }
    // Reached only after a break. The message appends the full resource name, ending in the id
    // entry, such as :id/vp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
