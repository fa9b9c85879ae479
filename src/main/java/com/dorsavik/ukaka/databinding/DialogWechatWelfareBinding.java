/*
 * Holds direct references to the nine views of the dialog_wechat_welfare layout, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order, and either
 * builds the binding or throws naming the first absent id. Once built, the instance never changes:
 * every field is final and set only by the constructor, and getRoot returns the same root the
 * lookups started from.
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

public final class DialogWechatWelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ShapeText tvCopy;

  @NonNull
  public final ShapeText tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ImageView wxIcon;

  /**
   * Stores the views as given, with no null or type checks; only bind guarantees that each one was
   * actually found in the tree.
   */
  public DialogWechatWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivPic, @NonNull ShapeText tvCopy, @NonNull ShapeText tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvWx, @NonNull View viewBg,
      @NonNull ImageView wxIcon) {
    this.rootView = rootView;
    this.close = close;
    this.ivPic = ivPic;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.viewBg = viewBg;
    this.wxIcon = wxIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root is inflated with nothing to resolve its layout_
    // attributes against, so it gets no LayoutParams of its own; the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies LayoutParams and
    // attaching happens separately below; with attachToParent true and a null parent, the addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wechat_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatWelfareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, so a view with this id but of a type other than ImageView
      // fails with ClassCastException at this assignment instead of yielding null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ShapeText tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeText tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.wx_icon;
      ImageView wxIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxIcon == null) {
        break missingId;
      }

      return new DialogWechatWelfareBinding((ConstraintLayout) rootView, close, ivPic, tvCopy,
          tvSave, tvTitle, tvWx, viewBg, wxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
