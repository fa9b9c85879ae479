/*
 * Binds the ac_highlight layout's two images, two LinearLayouts, toolbar, two text views and
 * ViewPager2, all beneath a ConstraintLayout root. The one-argument inflate defers to the
 * three-argument one, which inflates, attaches on request and passes the tree to bind. bind looks
 * up the eight ids one after another and builds the binding only when every view is found,
 * throwing on the first gap.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;

public final class AcHighlightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout ll404;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvMyHighlight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpList;

  public AcHighlightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivShare, @NonNull LinearLayout ll404, @NonNull LinearLayout llIcon,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvMyHighlight, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.ll404 = ll404;
    this.llIcon = llIcon;
    this.toolbar = toolbar;
    this.tvMyHighlight = tvMyHighlight;
    this.tvTitle = tvTitle;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params matching that
    // parent; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHighlightBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If vp_list is the only absent view, seven lookups succeed,
    // the break happens on the eighth and the exception names vp_list.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_404;
      LinearLayout ll404 = ViewBindings.findChildViewById(rootView, id);
      if (ll404 == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_my_highlight;
      TextView tvMyHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHighlight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager2 vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException.
      return new AcHighlightBinding((ConstraintLayout) rootView, ivDownload, ivShare, ll404,
          llIcon, toolbar, tvMyHighlight, tvTitle, vpList);
    }
    // The reported name has package:type/entry form, which identifies the one id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
