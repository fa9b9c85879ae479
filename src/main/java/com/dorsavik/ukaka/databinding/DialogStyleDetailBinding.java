/*
 * Wraps the dialog_style_detail layout in a typed holder of its root ConstraintLayout and five
 * child views. Calling inflate creates the tree from the layout resource and hands it to bind;
 * bind alone can wrap a tree built elsewhere. bind checks the children in a fixed order and throws
 * on the first one that is absent, so a returned instance never has a null field.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogStyleDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  public DialogStyleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull RecyclerView rvList, @NonNull Space space,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.rvList = rvList;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout params from the XML are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Any parent
    // given here only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_style_detail, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The order is base, close, rv_list, space, title. If base and close exist but rv_list does
    // not, id stays R.id.rv_list after the break.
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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogStyleDetailBinding((ConstraintLayout) rootView, base, close, rvList, space,
          title);
    }
    // The error message carries the resource name of the first id that failed, not every missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
