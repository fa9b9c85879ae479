/*
 * Binds the item_buy_purchase_two layout: a ConstraintLayout root holding a Guideline, a
 * background image, a spacer, two ComposeTextView fields and an AppCompatTextView. inflate builds
 * the tree, adds it to a parent when attachToParent is true, and then lets bind resolve the
 * children. bind checks the six IDs in a fixed order, starting with the guideline, and throws on
 * the first one it cannot find. The resulting instance keeps final references to each view.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;

/**
 * A view binding class for the layout {@code item_buy_purchase_two.xml}. This class enables you
 * to access the views in this layout more conveniently with view binding, compared to using
 * {@code findViewById}.
 *
 * <h3>Sample Usage</h3>
 * <pre>
 *   ItemBuyPurchaseTwoBinding binding = ItemBuyPurchaseTwoBinding.inflate(LayoutInflater.from(this));
 *   setContentView(binding.getRoot());
 * </pre>
 */
public final class ItemBuyPurchaseTwoBinding implements ViewBinding {
  /**
   * The root that bind was handed, after the cast to ConstraintLayout; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The guideline is required like the visible views: without gl_line in the layout, bind throws
   * before any other view is checked.
   */
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final Space space;

  @NonNull
  public final ComposeTextView tvCoinAmount;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final ComposeTextView tvPrice;

  /**
   * Copies the references as given; only bind checks each of them for null first.
   */
  public ItemBuyPurchaseTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLine,
      @NonNull ImageView ivBg, @NonNull Space space, @NonNull ComposeTextView tvCoinAmount,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull ComposeTextView tvPrice) {
    this.root = rootView;
    this.glLine = glLine;
    this.ivBg = ivBg;
    this.space = space;
    this.tvCoinAmount = tvCoinAmount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBuyPurchaseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which gives a detached root whose layout_ attributes are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPurchaseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the parent only shapes the layout params,
    // and the explicit addView attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_purchase_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPurchaseTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The ID being looked up is written to id before each search, so any break leaves the failing
    // ID ready for the message below.
    missingId: {
      // Checked first, so a layout missing both gl_line and tv_price reports gl_line.
      id = R.id.gl_line;
      Guideline glLine = ViewBindings.findChildViewById(rootView, id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      ComposeTextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      // The declared type must match the layout: a view under tv_original_price that is not an
      // AppCompatTextView causes a ClassCastException here instead of the missing-view error.
      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ComposeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Runs only when all six views were found; a root that is not a ConstraintLayout fails at
      // this cast.
      return new ItemBuyPurchaseTwoBinding((ConstraintLayout) rootView, glLine, ivBg, space,
          tvCoinAmount, tvOriginalPrice, tvPrice);
    }
    // getResourceName returns the package:type/entry name, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
