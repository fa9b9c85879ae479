/*
 * Gives typed access to the eight required child views of the list_msg_inform layout, whose root
 * is a ConstraintLayout. inflate creates the view tree and forwards its root to bind, and bind can
 * also be called alone on an existing tree. All eight ids must resolve before an instance is
 * built; otherwise bind throws and returns nothing.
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

public final class ListMsgInformBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View base;

  @NonNull
  public final TextView bnDetail;

  @NonNull
  public final View divider;

  /**
   * Declared as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View ivDot;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as ShapeText rather than TextView; the generic lookup in bind casts at the assignment,
   * so a view of another class under tv_date throws ClassCastException there.
   */
  @NonNull
  public final ShapeText tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given references without checking them; bind is the route that guarantees none is
   * null.
   */
  public ListMsgInformBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull TextView bnDetail, @NonNull View divider, @NonNull View ivDot,
      @NonNull ImageView ivPhoto, @NonNull TextView tvContent, @NonNull ShapeText tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.bnDetail = bnDetail;
    this.divider = divider;
    this.ivDot = ivDot;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMsgInformBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; root layout attributes that need a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMsgInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching under this method's control while parent still supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_msg_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMsgInformBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names it.
    int id;
    // The lookup order base, bn_detail, divider, iv_dot, iv_photo, tv_content, tv_date, tv_title
    // decides which id the error names when more than one is absent.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.bn_detail;
      TextView bnDetail = ViewBindings.findChildViewById(rootView, id);
      if (bnDetail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      View ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ListMsgInformBinding((ConstraintLayout) rootView, base, bnDetail, divider, ivDot,
          ivPhoto, tvContent, tvDate, tvTitle);
    }
    // The int id becomes its package:type/entry resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
