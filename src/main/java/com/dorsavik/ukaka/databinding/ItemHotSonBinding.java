/*
 * Binds the item_hot_son layout. inflate creates the views and bind resolves eight required
 * descendants by ID into final fields of their declared types. The root is cast to
 * ConstraintLayout, and clPrice is a second ConstraintLayout nested inside it. Lookups run in a
 * fixed order, and the first ID that cannot be found is reported in a NullPointerException. Any ID
 * or type change in the layout must be mirrored here.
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
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

public final class ItemHotSonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText base;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ComposeTextView ctvPrice;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ShapeView svInner;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTips;

  /**
   * Plain holder of already-resolved views. The constructor does no lookups or checks of its own,
   * so passing views that belong to different layouts would not be detected.
   */
  public ItemHotSonBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText base,
      @NonNull ConstraintLayout clPrice, @NonNull ComposeTextView ctvPrice,
      @NonNull ImageView ivCoin, @NonNull ShapeView svInner, @NonNull TextView tvAward,
      @NonNull TextView tvCoin, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.base = base;
    this.clPrice = clPrice;
    this.ctvPrice = ctvPrice;
    this.ivCoin = ivCoin;
    this.svInner = svInner;
    this.tvAward = tvAward;
    this.tvCoin = tvCoin;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and false, giving a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand when asked. This way bind receives
    // the item's own root and not the parent container. Asking to attach with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_hot_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all eight null checks. After a break, id still
    // holds the ID that was being searched, so later IDs are never looked up.
    missingId: {
      id = R.id.base;
      ShapeText base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cl_price;
      // clPrice is a nested ConstraintLayout. findChildViewById finds it because it searches all
      // descendants, not only direct children.
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.ctv_price;
      ComposeTextView ctvPrice = ViewBindings.findChildViewById(rootView, id);
      if (ctvPrice == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.sv_inner;
      ShapeView svInner = ViewBindings.findChildViewById(rootView, id);
      if (svInner == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The argument order must match the
      // constructor's parameter order, because several parameters share a type and a swap would
      // still compile.
      return new ItemHotSonBinding((ConstraintLayout) rootView, base, clPrice, ctvPrice, ivCoin,
          svInner, tvAward, tvCoin, tvTips);
    }
    // Converts the failing integer ID back to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
