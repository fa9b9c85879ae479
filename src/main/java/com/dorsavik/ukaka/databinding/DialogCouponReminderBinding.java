/*
 * Binds the views of the dialog_coupon_reminder layout to typed final fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds all ten required children, checks that each is present, and passes them with the root
 * to the constructor. Callers holding an already inflated tree can call bind directly. The binding
 * keeps no state beyond these references, which stay tied to the tree they were read from.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.MoveImageView;

public final class DialogCouponReminderBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to ConstraintLayout, so a root of any other
   * type fails with ClassCastException before construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoveImageView base;

  @NonNull
  public final View bottom;

  @NonNull
  public final ComposeTextView ctvMoney;

  @NonNull
  public final Space spTop;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUse;

  /**
   * Stores the references as given, with no null or type checks. bind is the path that guarantees
   * every argument was found.
   */
  public DialogCouponReminderBinding(@NonNull ConstraintLayout rootView, @NonNull MoveImageView base,
      @NonNull View bottom, @NonNull ComposeTextView ctvMoney, @NonNull Space spTop,
      @NonNull Space space, @NonNull Space spaceLeft, @NonNull TextView tvContent,
      @NonNull TextView tvSure, @NonNull TextView tvTime, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.base = base;
    this.bottom = bottom;
    this.ctvMoney = ctvMoney;
    this.spTop = spTop;
    this.space = space;
    this.spaceLeft = spaceLeft;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater size the root with parent's
    // layout params; attaching afterwards with addView yields the same tree either way.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_coupon_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.base;
      // The lookup's generic return type is cast to the declared variable type at assignment, so a
      // view with this ID but of another class throws ClassCastException rather than breaking out.
      MoveImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ctv_money;
      ComposeTextView ctvMoney = ViewBindings.findChildViewById(rootView, id);
      if (ctvMoney == null) {
        break missingId;
      }

      id = R.id.sp_top;
      Space spTop = ViewBindings.findChildViewById(rootView, id);
      if (spTop == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new DialogCouponReminderBinding((ConstraintLayout) rootView, base, bottom, ctvMoney,
          spTop, space, spaceLeft, tvContent, tvSure, tvTime, tvUse);
    }
    // Reached only through a break, so id still holds the failing lookup. If base and bottom are
    // found but ctv_money is not, the message names ctv_money and the remaining seven lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
