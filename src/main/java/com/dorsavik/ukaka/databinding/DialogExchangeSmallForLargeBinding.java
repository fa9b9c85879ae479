/*
 * Binds the exchange dialog's layout to typed fields. inflate builds the view tree from the layout
 * and hands it to bind, which looks up each of the eight child views by id in a fixed order and
 * builds the binding only when all are found. The root must be a ConstraintLayout, since bind
 * casts it; getRoot returns that root for the dialog to show.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Binding for R.layout.dialog_exchange_small_for_large. Every field is required; bind throws on the
 * first id it cannot find.
 */
public final class DialogExchangeSmallForLargeBinding implements ViewBinding {
  /**
   * The layout's top view, the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CusImageView ivImage;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ComposeTextView stLeftCount;

  @NonNull
  public final ShapeText tvGoExchange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  public DialogExchangeSmallForLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout base, @NonNull ImageView close, @NonNull CusImageView ivImage,
      @NonNull RecyclerView rvData, @NonNull ComposeTextView stLeftCount,
      @NonNull ShapeText tvGoExchange, @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivImage = ivImage;
    this.rvData = rvData;
    this.stLeftCount = stLeftCount;
    this.tvGoExchange = tvGoExchange;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeSmallForLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeSmallForLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, but attaching is done by hand
    // below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_small_for_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root either way, so attaching does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static DialogExchangeSmallForLargeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it knows which lookup failed.
    int id;
    // Each lookup breaks out of this block on null, which lands on the error path below; only when
    // all are found does it return from inside.
    missingId: {
      // Checks run in field order and stop at the first miss; if base exists but close does not,
      // close's id is the one reported.
      id = R.id.base;
      ConstraintLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.st_left_count;
      ComposeTextView stLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (stLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_go_exchange;
      ShapeText tvGoExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvGoExchange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogExchangeSmallForLargeBinding((ConstraintLayout) rootView, base, close,
          ivImage, rvData, stLeftCount, tvGoExchange, tvName, tvScore);
    }
    // getResourceName gives the id's full name in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
