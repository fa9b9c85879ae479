/*
 * Binds the dialog_charge_exit layout, the largest of these bindings so far, with eight child
 * views. inflate creates the layout and passes its root to bind. bind resolves each id in a fixed
 * order, stores it in a local, and stops at the first one that is absent. Only when all eight are
 * found does it call the constructor, which just stores the references. base and positive are
 * declared as ImageView here, so the views with those ids in this layout must be ImageViews or
 * subclasses.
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

public final class DialogChargeExitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView positive;

  @NonNull
  public final ShapeText stTime;

  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the nine references as given; there is no validation here, so constructing the binding
   * directly skips the missing-view checks that bind performs.
   */
  public DialogChargeExitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ComposeTextView ctvCoin, @NonNull ImageView ivClose, @NonNull ImageView ivReduce,
      @NonNull ImageView positive, @NonNull ShapeText stTime, @NonNull TextView tvChargeTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.ctvCoin = ctvCoin;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.positive = positive;
    this.stTime = stTime;
    this.tvChargeTip = tvChargeTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout that bind received, which is the view a dialog would
    // display.
    return rootView;
  }

  @NonNull
  public static DialogChargeExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root; parent is used only
    // to build its layout params.
    View root = inflater.inflate(R.layout.dialog_charge_exit, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeExitBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it identifies the view that could not be found.
    int id;
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ctv_coin;
      // ComposeTextView is resolved by id like the standard views; a view with this id that is not
      // a ComposeTextView fails the cast with ClassCastException.
      ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.positive;
      // The view with id positive must be an ImageView in this layout; a view of another type
      // fails the cast with ClassCastException.
      ImageView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.st_time;
      ShapeText stTime = ViewBindings.findChildViewById(rootView, id);
      if (stTime == null) {
        break missingId;
      }

      id = R.id.tv_charge_tip;
      TextView tvChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        // Any break skips the remaining lookups and the constructor, and goes directly to the
        // exception below.
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a ConstraintLayout.
      return new DialogChargeExitBinding((ConstraintLayout) rootView, base, ctvCoin, ivClose,
          ivReduce, positive, stTime, tvChargeTip, tvTitle);
    }
    // The failed id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
