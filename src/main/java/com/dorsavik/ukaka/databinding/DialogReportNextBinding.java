/*
 * Binds the dialog_report_next layout. Either inflate overload builds the tree and passes it to
 * bind, which looks up two ShapeText views and a RecyclerView and then constructs the binding. The
 * instance only stores final view references, and each static call produces a new one.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Binding for R.layout.dialog_report_next. Every field is required; bind throws on the first id it
 * cannot find.
 */
public final class DialogReportNextBinding implements ViewBinding {
  /**
   * The same object bind was given, exposed through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  /**
   * bind only finds this list and sets no layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView rvList;

  public DialogReportNextBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText negative,
      @NonNull ShapeText positive, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps parent-derived layout params while returning
    // the inflated root.
    View root = inflater.inflate(R.layout.dialog_report_next, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportNextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so the code after the block knows which lookup failed.
    missingId: {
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

      id = R.id.rv_list;
      // Searches rootView's descendants only; a view of another class under rv_list throws
      // ClassCastException here.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Throws ClassCastException when the root element is not a ConstraintLayout.
      return new DialogReportNextBinding((ConstraintLayout) rootView, negative, positive, rvList);
    }
    // Example: a layout without rv_list reaches here with id equal to R.id.rv_list, and the
    // message ends in com.dorsavik.ukaka:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
