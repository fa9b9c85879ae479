/*
 * Binds the dialog_exchange_doll_details layout's root and six required children, including a
 * RecyclerView, to final fields. Either inflate overload produces the tree and passes it to bind.
 * bind checks the children in order and either throws for the first one missing or builds the
 * binding from all of them. The binding holds only these references and sets no content or
 * adapter.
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
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogExchangeDollDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public DialogExchangeDollDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView base, @NonNull ImageView close, @NonNull RecyclerView rvData,
      @NonNull TextView tvScore, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.rvData = rvData;
    this.tvScore = tvScore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeDollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeDollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachment stays off, so the later addView
    // is the only attach step. attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.dialog_exchange_doll_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeDollDetailsBinding bind(@NonNull View rootView) {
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

      id = R.id.rv_data;
      // Assignment casts the found view to RecyclerView; a view of a different class under rv_data
      // throws ClassCastException rather than reaching the missing-view message.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogExchangeDollDetailsBinding((ConstraintLayout) rootView, base, close, rvData,
          tvScore, tvSubTitle, tvTitle);
    }
    // Only a break reaches here, leaving id at the first absent child. With tv_sub_title missing,
    // the message names tv_sub_title and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
