/*
 * Binds the dialog_dolls_detail_full layout's root and four required children, among them a
 * ViewPager and a MagicIndicator, to final fields. The inflate overloads create the tree and call
 * bind. bind finds each child, aborts at the first missing one, and otherwise constructs the
 * binding. Nothing here sets a pager adapter or configures the indicator; that happens after
 * binding.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogDollsDetailFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MagicIndicator indicatorBottom;

  @NonNull
  public final ViewPager vpDolls;

  public DialogDollsDetailFullBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull MagicIndicator indicatorBottom,
      @NonNull ViewPager vpDolls) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.indicatorBottom = indicatorBottom;
    this.vpDolls = vpDolls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDollsDetailFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollsDetailFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dolls_detail_full, parent, false);
    // Attachment happens here, not in inflate, so bind always receives the inflated root itself.
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollsDetailFullBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator_bottom;
      // A view with ID indicator_bottom that is not a MagicIndicator throws ClassCastException on
      // this assignment instead of taking the missing-view path.
      MagicIndicator indicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBottom == null) {
        break missingId;
      }

      id = R.id.vp_dolls;
      ViewPager vpDolls = ViewBindings.findChildViewById(rootView, id);
      if (vpDolls == null) {
        break missingId;
      }

      return new DialogDollsDetailFullBinding((ConstraintLayout) rootView, base, close,
          indicatorBottom, vpDolls);
    }
    // id still holds the ID of the lookup that failed, e.g. vp_dolls when the first three children
    // are found. getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
