/*
 * Wraps the postage-pay layout, exposing its root, an image, a card container, two text views and
 * two ShapeText views as final fields. Instances come from inflate, which inflates
 * R.layout.dialog_postage_pay and calls bind, or from bind on an existing view. bind checks each
 * of the six children in field order before it calls the constructor. The binding itself holds no
 * other state and runs no logic after it is built.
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
import com.dorsavik.ukaka.view.ShapeText;

/**
 * View binding for dialog_postage_pay: the two postage choices of PostagePayDialog. Every view
 * with an id is required; bind() throws before construction if one is missing.
 */
public final class DialogPostagePayBinding implements ViewBinding {
  /**
   * This is the view given to bind. laCard is a separate ConstraintLayout found inside it, not the
   * same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final TextView spFreeContent;

  @NonNull
  public final ShapeText spLeft;

  @NonNull
  public final ShapeText spRight;

  @NonNull
  public final TextView tvContent;

  /**
   * The constructor performs no null checks. Any instance made without bind may hold views that
   * were never verified.
   */
  public DialogPostagePayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivJiao,
      @NonNull ConstraintLayout laCard, @NonNull TextView spFreeContent, @NonNull ShapeText spLeft,
      @NonNull ShapeText spRight, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivJiao = ivJiao;
    this.laCard = laCard;
    this.spFreeContent = spFreeContent;
    this.spLeft = spLeft;
    this.spRight = spRight;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostagePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostagePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the view is added on the next lines
    // through a parent that must not be null.
    View root = inflater.inflate(R.layout.dialog_postage_pay, parent, false);
    if (attachToParent) {
      // With a null parent, this addView call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostagePayBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.iv_jiao;
      ImageView ivJiao = ViewBindings.findChildViewById(rootView, id);
      if (ivJiao == null) {
        break missingId;
      }

      id = R.id.la_card;
      // The local is typed as ConstraintLayout, so a la_card view of another class fails with
      // ClassCastException here.
      ConstraintLayout laCard = ViewBindings.findChildViewById(rootView, id);
      if (laCard == null) {
        break missingId;
      }

      id = R.id.sp_free_content;
      TextView spFreeContent = ViewBindings.findChildViewById(rootView, id);
      if (spFreeContent == null) {
        break missingId;
      }

      id = R.id.sp_left;
      ShapeText spLeft = ViewBindings.findChildViewById(rootView, id);
      if (spLeft == null) {
        break missingId;
      }

      id = R.id.sp_right;
      ShapeText spRight = ViewBindings.findChildViewById(rootView, id);
      if (spRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This runs only when all six children were found; it also requires the root to be a
      // ConstraintLayout.
      return new DialogPostagePayBinding((ConstraintLayout) rootView, ivJiao, laCard, spFreeContent,
          spLeft, spRight, tvContent);
    }
    // For example, if sp_left is absent, the four earlier lookups passed and id equals
    // R.id.sp_left, whose resource name ends up in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
