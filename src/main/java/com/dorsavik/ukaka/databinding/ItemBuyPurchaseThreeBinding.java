/*
 * Holds the five child views of the item_buy_purchase_three layout and its ConstraintLayout root.
 * inflate either attaches the new tree to a parent or leaves it detached, and in both cases it
 * returns the result of bind. bind finds the background image, the spacer, two ComposeTextView
 * fields and an AppCompatTextView, in that order, and throws as soon as one of them is missing.
 * The finished binding gives fixed, non-null references to those views.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;

/**
 * A view binding class for the layout {@code item_buy_purchase_three.xml}. This class enables you
 * to access the views in this layout more conveniently with view binding, compared to using
 * {@code findViewById}.
 *
 * <h3>Sample Usage</h3>
 * <pre>
 *   ItemBuyPurchaseThreeBinding binding = ItemBuyPurchaseThreeBinding.inflate(LayoutInflater.from(this));
 *   setContentView(binding.getRoot());
 * </pre>
 */
public final class ItemBuyPurchaseThreeBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final Space space;

  /**
   * Both this field and tvPrice use the project's ComposeTextView, so the views under
   * tv_coin_amount and tv_price must have that type.
   */
  @NonNull
  public final ComposeTextView tvCoinAmount;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final ComposeTextView tvPrice;

  /**
   * Does no validation; the non-null guarantee holds only when the instance is created through
   * bind.
   */
  public ItemBuyPurchaseThreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull Space space, @NonNull ComposeTextView tvCoinAmount,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull ComposeTextView tvPrice) {
    this.root = rootView;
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
  public static ItemBuyPurchaseThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root's layout params come
    // only from the XML defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPurchaseThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens separately, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_buy_purchase_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPurchaseThreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Leaving the block by break skips the constructor, and id still holds the ID that was being
    // looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Example: if iv_bg exists but space does not, the loop over later IDs never runs, and the
      // exception names space even if tv_price is missing too.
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

      // The cast to ConstraintLayout throws ClassCastException for any other root type, after all
      // five lookups have passed.
      return new ItemBuyPurchaseThreeBinding((ConstraintLayout) rootView, ivBg, space, tvCoinAmount,
          tvOriginalPrice, tvPrice);
    }
    // Turns the numeric ID into its resource name so the message says which child of the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
