/*
 * Wraps fr_ggs_shangchi, whose only bound child is a RecyclerView under a ConstraintLayout root.
 * inflate() builds the tree, and bind() fails fast if rv_list is absent.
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

/**
 * Binding for R.layout.fr_ggs_shangchi. Every field is required; bind throws on the first id it
 * cannot find.
 */
public final class FrGgsShangchiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found among the root's descendants by R.id.rv_list; that lookup does not match the root
   * itself.
   */
  @NonNull
  public final RecyclerView rvList;

  public FrGgsShangchiBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrGgsShangchiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrGgsShangchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ConstraintLayout root, which bind() then
    // casts.
    View root = inflater.inflate(R.layout.fr_ggs_shangchi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrGgsShangchiBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FrGgsShangchiBinding((ConstraintLayout) rootView, rvList);
    }
    // getResourceName gives the package-qualified name, for example one ending in :id/rv_list,
    // which is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
