/*
 * Binds the dialog_free_success layout, exposing a list, two text views, a spacer and an inner
 * ConstraintLayout as final fields. inflate creates the view tree and passes its root to bind.
 * bind can also take a root inflated elsewhere. bind looks up the five child ids in a fixed order
 * and throws with the name of the first one it cannot find, so any returned instance has every
 * field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class DialogFreeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike clItem in the item bindings, base here is a separate child found by its own id, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView spLeft;

  @NonNull
  public final TextView spRight;

  @NonNull
  public final Space space;

  public DialogFreeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout base, @NonNull RecyclerView rvList, @NonNull TextView spLeft,
      @NonNull TextView spRight, @NonNull Space space) {
    this.rootView = rootView;
    this.base = base;
    this.rvList = rvList;
    this.spLeft = spLeft;
    this.spRight = spRight;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards through addView. Passing attachToParent as true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_free_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.base;
      // findChildViewById returns null when the id is absent from the tree. The target type is
      // checked only on assignment, so a view of another class under this id throws
      // ClassCastException.
      ConstraintLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sp_left;
      TextView spLeft = ViewBindings.findChildViewById(rootView, id);
      if (spLeft == null) {
        break missingId;
      }

      id = R.id.sp_right;
      TextView spRight = ViewBindings.findChildViewById(rootView, id);
      if (spRight == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than the missing-view error.
      return new DialogFreeSuccessBinding((ConstraintLayout) rootView, base, rvList, spLeft,
          spRight, space);
    }
    // id holds whichever lookup broke out. Its resource name, not the raw integer, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
