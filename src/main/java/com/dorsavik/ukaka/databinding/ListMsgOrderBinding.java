/*
 * Binds the list_msg_order layout, a ConstraintLayout root with nine required child views, to
 * final fields that callers use instead of id lookups. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, then hands the root to bind. bind looks up each id in
 * turn and either returns a fully filled instance or throws naming the first id it could not find,
 * so no partly bound object is ever produced.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

public final class ListMsgOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  /**
   * Typed as CusImageView; bind's generic lookup casts to this class, so a different view type
   * under iv_pic throws ClassCastException.
   */
  @NonNull
  public final CusImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeText tvDate;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Held as a RelativeLayout, so callers can add or remove children on it as a ViewGroup.
   */
  @NonNull
  public final RelativeLayout urlFrame;

  @NonNull
  public final View viewBg;

  /**
   * Plain assignment of the given references; no lookup or null check happens here.
   */
  public ListMsgOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull CusImageView ivPic, @NonNull TextView tvContent, @NonNull ShapeText tvDate,
      @NonNull TextView tvDollName, @NonNull TextView tvTitle, @NonNull TextView tvUrl,
      @NonNull RelativeLayout urlFrame, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDollName = tvDollName;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.urlFrame = urlFrame;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMsgOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving it to the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMsgOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given, false still lets it provide layout params; attaching happens in the next
    // step only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_msg_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ListMsgOrderBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names it.
    int id;
    // Ids are checked from bottom through view_bg in field order; with several missing, the
    // message names the first reached.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      CusImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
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

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.url_frame;
      RelativeLayout urlFrame = ViewBindings.findChildViewById(rootView, id);
      if (urlFrame == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListMsgOrderBinding((ConstraintLayout) rootView, bottom, ivPic, tvContent, tvDate,
          tvDollName, tvTitle, tvUrl, urlFrame, viewBg);
    }
    // Converts the int id into its package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
