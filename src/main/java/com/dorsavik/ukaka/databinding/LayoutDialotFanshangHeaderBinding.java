/*
 * Binds the layout_dialot_fanshang_header layout, whose ConstraintLayout root must contain a
 * RecyclerView with id rv_list_top. inflate creates the tree and bind checks for that one child
 * before wrapping it.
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

public final class LayoutDialotFanshangHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvListTop;

  public LayoutDialotFanshangHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvListTop) {
    this.root = root;
    this.rvListTop = rvListTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDialotFanshangHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialotFanshangHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. The root is attached by hand
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialot_fanshang_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialotFanshangHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the labeled block has a single exit. A missing rv_list_top
      // breaks to the exception naming it; otherwise the root is cast and wrapped.
      id = R.id.rv_list_top;
      RecyclerView rvListTop = ViewBindings.findChildViewById(rootView, id);
      if (rvListTop == null) {
        break missingId;
      }

      return new LayoutDialotFanshangHeaderBinding((ConstraintLayout) rootView, rvListTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
