/*
 * Binds the ac_home_v2 layout to ten typed final fields: the ConstraintLayout root plus nine views
 * looked up by id. inflate builds the tree from R.layout.ac_home_v2 and passes the root to bind.
 * bind either returns a complete binding or throws for the first view it cannot find.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.BlurView;
import com.dorsavik.ukaka.view.DisplayAdsView;
import com.dorsavik.ukaka.view.FragmentTabHost;
import com.dorsavik.ukaka.view.ShapeView;

public final class AcHomeV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView clTabBar;

  @NonNull
  public final ConstraintLayout clTehLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DisplayAdsView dav;

  @NonNull
  public final ImageView ivTehClose;

  @NonNull
  public final ImageView ivTehIcon;

  @NonNull
  public final ShapeView svTabIndicator;

  @NonNull
  public final BlurView tabGlass;

  @NonNull
  public final FragmentTabHost tabhost;

  /**
   * Assigns the ten views unchecked; bind is the path that supplies them all non-null from one
   * root.
   */
  public AcHomeV2Binding(@NonNull ConstraintLayout rootLayout, @NonNull CardView clTabBar,
      @NonNull ConstraintLayout clTehLayout, @NonNull FrameLayout contentFrame,
      @NonNull DisplayAdsView dav, @NonNull ImageView ivTehClose, @NonNull ImageView ivTehIcon,
      @NonNull ShapeView svTabIndicator, @NonNull BlurView tabGlass,
      @NonNull FragmentTabHost tabhost) {
    this.rootLayout = rootLayout;
    this.clTabBar = clTabBar;
    this.clTehLayout = clTehLayout;
    this.contentFrame = contentFrame;
    this.dav = dav;
    this.ivTehClose = ivTehClose;
    this.ivTehIcon = ivTehIcon;
    this.svTabIndicator = svTabIndicator;
    this.tabGlass = tabGlass;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AcHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still applying the parent's layout
    // params. Attaching happens in the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeV2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break reaches the error path with id equal to
    // the first id not found. E.g. if content_frame is absent, the check on dav and the rest is
    // never run.
    missingId: {
      id = R.id.cl_tab_bar;
      // The declared type must match the layout: a view under cl_tab_bar that is not a CardView
      // makes this assignment throw ClassCastException.
      CardView clTabBar = ViewBindings.findChildViewById(rootView, id);
      if (clTabBar == null) {
        break missingId;
      }

      id = R.id.cl_teh_layout;
      ConstraintLayout clTehLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTehLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.dav;
      DisplayAdsView dav = ViewBindings.findChildViewById(rootView, id);
      if (dav == null) {
        break missingId;
      }

      id = R.id.iv_teh_close;
      ImageView ivTehClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTehClose == null) {
        break missingId;
      }

      id = R.id.iv_teh_icon;
      ImageView ivTehIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTehIcon == null) {
        break missingId;
      }

      id = R.id.sv_tab_indicator;
      ShapeView svTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (svTabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_glass;
      BlurView tabGlass = ViewBindings.findChildViewById(rootView, id);
      if (tabGlass == null) {
        break missingId;
      }

      id = R.id.tabhost;
      FragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      // The root is not searched for; rootView itself is cast, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new AcHomeV2Binding((ConstraintLayout) rootView, clTabBar, clTehLayout, contentFrame,
          dav, ivTehClose, ivTehIcon, svTabIndicator, tabGlass, tabhost);
    }
    // The int id becomes a readable name such as package:id/tabhost, so a failure can be traced to
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
