/*
 * Keeps the nine views of the dialog_wechat_welfare_savepic layout as final fields, filled once
 * through the constructor. Either inflate overload turns the layout into a view tree and hands its
 * root to bind. bind resolves every required child by id in declaration order and returns a
 * complete binding only when all are present. When a lookup comes back null, bind turns that id
 * into a resource name and throws, so a partly filled binding is never returned.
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

public final class DialogWechatWelfareSavepicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final View ukkFuliBgBig;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ImageView wxIcon;

  /**
   * Assigns the arguments unchanged; passing null here bypasses the presence checks that bind
   * performs.
   */
  public DialogWechatWelfareSavepicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPic, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvWx, @NonNull View ukkFuliBgBig,
      @NonNull View viewBg, @NonNull ImageView wxIcon) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivPic = ivPic;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.ukkFuliBgBig = ukkFuliBgBig;
    this.viewBg = viewBg;
    this.wxIcon = wxIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatWelfareSavepicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatWelfareSavepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for LayoutParams during inflation; attaching is a
    // separate step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_wechat_welfare_savepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatWelfareSavepicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order and stop at the first failure, so if both iv_logo and tv_save
      // are absent, only iv_logo is reported and the later lookups never run.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ukk_fuli_bg_big;
      View ukkFuliBgBig = ViewBindings.findChildViewById(rootView, id);
      if (ukkFuliBgBig == null) {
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

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout passes all id checks and then fails here with ClassCastException.
      return new DialogWechatWelfareSavepicBinding((ConstraintLayout) rootView, ivLogo, ivPic,
          tvSave, tvTitle, tvWx, ukkFuliBgBig, viewBg, wxIcon);
    }
    // getResourceName yields the package:type/entry form, so a missing ukk_fuli_bg_big produces a
    // message ending in id/ukk_fuli_bg_big.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
