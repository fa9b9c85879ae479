/*
 * Wraps the dialog_report layout. inflate creates the view tree, and bind checks for six
 * id-bearing descendants and hands them with the root to the constructor. The resulting object
 * keeps only those final references. The short inflate overload delegates to the three-argument
 * one with no parent, and each call returns a fresh binding with no shared state.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Binding for R.layout.dialog_report. Every field is required; bind throws on the first id it
 * cannot find.
 */
public final class DialogReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSilence;

  /**
   * ShapeText is the app's own view class; the view with id negative must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPermanent;

  @NonNull
  public final TextView tvSix;

  public DialogReportBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSilence,
      @NonNull ShapeText negative, @NonNull ShapeText positive, @NonNull TextView tvContent,
      @NonNull TextView tvPermanent, @NonNull TextView tvSix) {
    this.rootView = rootView;
    this.llSilence = llSilence;
    this.negative = negative;
    this.positive = positive;
    this.tvContent = tvContent;
    this.tvPermanent = tvPermanent;
    this.tvSix = tvSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with a non-null parent this still yields layout params
    // from parent and returns the inflated view, not parent.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    // The label and the local String declared after the block can both be named missingId because
    // Java keeps labels in a separate namespace from variables.
    missingId: {
      id = R.id.ll_silence;
      // Only descendants of rootView are searched, not rootView itself; a match of the wrong class
      // throws ClassCastException at this assignment.
      LinearLayout llSilence = ViewBindings.findChildViewById(rootView, id);
      if (llSilence == null) {
        break missingId;
      }

      id = R.id.negative;
      ShapeText negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_permanent;
      TextView tvPermanent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanent == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogReportBinding((ConstraintLayout) rootView, llSilence, negative, positive,
          tvContent, tvPermanent, tvSix);
    }
    // Lookups follow alphabetical id order, so if both tv_content and tv_six are absent the
    // message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
