/*
 * Wraps an inflated dialog_exit_expansion view tree and gives typed references to thirteen of its
 * descendants plus the root. Callers either use one of the two inflate overloads, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks every id up in a fixed
 * order and calls the constructor only once all thirteen are found, so a binding returned by bind
 * never holds a null view reference. The binding keeps no state beyond these final references.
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

/**
 * View binding for dialog_exit_expansion: the offer part (cl_one) and the result part (cl_two) of
 * the expansion dialogs. Every view with an id is required; bind() throws before construction if
 * one is missing.
 */
public final class DialogExitExpansionBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ConstraintLayout laCard;

  @NonNull
  public final TextView laTitle;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView positive2;

  @NonNull
  public final TextView tvValue;

  /**
   * Declared as the project's ComposeTextView type, so the generic lookup in bind casts the found
   * view to it. A layout giving tv_value2 a different class fails with ClassCastException rather
   * than with the missing-id exception.
   */
  @NonNull
  public final ComposeTextView tvValue2;

  @NonNull
  public final TextView tvValueFinish;

  @NonNull
  public final TextView tvValueFinish2;

  public DialogExitExpansionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clTwo, @NonNull ImageView ivClose,
      @NonNull ImageView ivReduce, @NonNull ConstraintLayout laCard, @NonNull TextView laTitle,
      @NonNull TextView negative, @NonNull TextView positive, @NonNull TextView positive2,
      @NonNull TextView tvValue, @NonNull ComposeTextView tvValue2, @NonNull TextView tvValueFinish,
      @NonNull TextView tvValueFinish2) {
    this.rootView = rootView;
    this.clOne = clOne;
    this.clTwo = clTwo;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.laCard = laCard;
    this.laTitle = laTitle;
    this.negative = negative;
    this.positive = positive;
    this.positive2 = positive2;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
    this.tvValueFinish = tvValueFinish;
    this.tvValueFinish2 = tvValueFinish2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root from a container, so
   * the root element's layout_* attributes have no effect until the view is added somewhere.
   */
  @NonNull
  public static DialogExitExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the view itself afterwards. When
   * LayoutInflater attaches, it returns the parent instead of the new view, so this way bind
   * always runs on the inflated root. A non-null parent still supplies layout params when
   * attachToParent is false. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogExitExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_expansion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns as soon as the last lookup succeeds, and the first miss jumps past the return to the
   * throw. For example, if iv_reduce is absent, clOne, clTwo and ivClose are found and then
   * dropped. id still equals R.id.iv_reduce, so the message ends with a name of the form
   * <package>:id/iv_reduce.
   */
  @NonNull
  public static DialogExitExpansionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so a break names the first missing one.
    missingId: {
      id = R.id.cl_one;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, so an
      // id set on rootView itself is not found here.
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_two;
      ConstraintLayout clTwo = ViewBindings.findChildViewById(rootView, id);
      if (clTwo == null) {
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

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.positive2;
      TextView positive2 = ViewBindings.findChildViewById(rootView, id);
      if (positive2 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      ComposeTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_finish;
      TextView tvValueFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFinish == null) {
        break missingId;
      }

      id = R.id.tv_value_finish2;
      TextView tvValueFinish2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFinish2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root's type is not checked until this
      // cast, so a root that is not a ConstraintLayout is reported only after every child was
      // found.
      return new DialogExitExpansionBinding((ConstraintLayout) rootView, clOne, clTwo, ivClose,
          ivReduce, laCard, laTitle, negative, positive, positive2, tvValue, tvValue2,
          tvValueFinish, tvValueFinish2);
    }
    // Converts the numeric id back to its package:type/entry name for the message. The local may
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException in every case; only the message tells which view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
