/*
 * Binds the ac_rank_list layout to typed fields under a ConstraintLayout root: a MagicIndicator,
 * an ImageView, a TransImageviewB, a LinearLayout, an AutoToolbar, a TextView and a ViewPager.
 * inflate creates the view tree and hands it to bind. bind checks the seven ids in order and
 * throws at the first one it cannot find, so a binding returned by bind has all fields set.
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
import androidx.viewpager.widget.ViewPager;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.TransImageviewB;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AcRankListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivKnow;

  @NonNull
  public final TransImageviewB ivToolbar;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final ViewPager viewPager;

  public AcRankListBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivKnow, @NonNull TransImageviewB ivToolbar,
      @NonNull LinearLayout llYear, @NonNull AutoToolbar toolbar, @NonNull TextView tvYear,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivKnow = ivKnow;
    this.ivToolbar = ivToolbar;
    this.llYear = llYear;
    this.toolbar = toolbar;
    this.tvYear = tvYear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout params.
    // The view is attached only when asked, and a null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.ac_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Before each lookup, id is overwritten with the id about to be searched. If the lookup
      // returns null, the break leaves that id for the error message below.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_know;
      ImageView ivKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivKnow == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      TransImageviewB ivToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbar == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // This id is viewPager in camelCase, unlike the snake_case ids above, and the error message
      // keeps that form, e.g. package:id/viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Otherwise bind throws
      // ClassCastException even though every child was found.
      return new AcRankListBinding((ConstraintLayout) rootView, indicator, ivKnow, ivToolbar,
          llYear, toolbar, tvYear, viewPager);
    }
    // The id is converted to its full resource name so the message says which view is missing. An
    // id unknown to these resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
