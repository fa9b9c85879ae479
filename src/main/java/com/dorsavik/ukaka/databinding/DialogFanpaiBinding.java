/*
 * Gives typed access to the five id-bearing children of an inflated dialog_fanpai tree: two
 * images, a text view, a MagicIndicator and a ViewPager. Both inflate overloads build the tree and
 * end in bind. bind looks the ids up in declaration order and constructs the binding only when
 * every one resolves; otherwise it throws with the resource name of the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.dorsavik.ukaka.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.dialog_fanpai. Every field is required; bind throws on the first id it
 * cannot find.
 */
public final class DialogFanpaiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A view from the net.lucode.hackware.magicindicator library. Any other class at the indicator
   * id fails the generic cast in bind with ClassCastException.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  public DialogFanpaiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBj, @NonNull TextView tvTitle,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.close = close;
    this.indicator = indicator;
    this.ivBj = ivBj;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanpaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Inflation itself never attaches, so the root of
   * the returned binding is always the new view, not parent.
   */
  @NonNull
  public static DialogFanpaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fanpai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups in the order close, indicator, iv_bj, tv_title, vp. If iv_bj is absent, the
   * block is left with id equal to R.id.iv_bj, the two views already found are discarded, and
   * tv_title and vp are never searched.
   */
  @NonNull
  public static DialogFanpaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_bj;
      ImageView ivBj = ViewBindings.findChildViewById(rootView, id);
      if (ivBj == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // This cast succeeds only when the passed view is a ConstraintLayout; bind does not check
      // the root's type earlier.
      return new DialogFanpaiBinding((ConstraintLayout) rootView, close, indicator, ivBj, tvTitle,
          vp);
    }
    // id here is always the lookup that returned null, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
