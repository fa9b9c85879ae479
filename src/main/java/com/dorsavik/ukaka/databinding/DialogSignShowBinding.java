/*
 * Binds the dialog_sign_show layout. bind finds seven descendants, among them an ImageView, a
 * nested card ConstraintLayout, a RecyclerView and four TextViews, and stores them with the root.
 * inflate builds the view tree and always passes it to bind, so validation happens on every path
 * except direct construction. No state survives between calls, and each binding refers only to its
 * own tree.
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

/**
 * View binding for dialog_sign_show: the sign-in reward list and its charge button. Every view
 * with an id is required; bind() throws before construction if one is missing.
 */
public final class DialogSignShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final TextView laTitle;

  /**
   * bind sets no layout manager or adapter on this list.
   */
  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views as given, with no null or type checks.
   */
  public DialogSignShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReduce,
      @NonNull ConstraintLayout laCard, @NonNull TextView laTitle, @NonNull RecyclerView rvAward,
      @NonNull TextView tvCharge, @NonNull TextView tvDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivReduce = ivReduce;
    this.laCard = laCard;
    this.laTitle = laTitle;
    this.rvAward = rvAward;
    this.tvCharge = tvCharge;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent shape layout params while the inflated root is still what
    // comes back.
    View root = inflater.inflate(R.layout.dialog_sign_show, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignShowBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.iv_reduce;
      // findChildViewById walks rootView's children and their subtrees, never rootView itself.
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.la_card;
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
        break missingId;
      }

      id = R.id.la_title;
      TextView laTitle = ViewBindings.findChildViewById(rootView, id);
      if (laTitle == null) {
        break missingId;
      }

      id = R.id.rv_award;
      // A view of another class under rv_award throws ClassCastException at this assignment rather
      // than reaching the break.
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSignShowBinding((ConstraintLayout) rootView, ivReduce, laCard, laTitle,
          rvAward, tvCharge, tvDesc, tvTime);
    }
    // Lookups are in alphabetical id order; with rv_award and tv_time both absent, the message
    // names rv_award and ends in com.dorsavik.ukaka:id/rv_award.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
