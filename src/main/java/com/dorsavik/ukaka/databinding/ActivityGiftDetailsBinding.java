/*
 * Wraps the activity_gift_details layout in a holder of final references to its RecyclerView,
 * title TextView and AutoToolbar under a ConstraintLayout root. Callers get one either from
 * inflate, which builds the tree from the layout resource and then binds, or straight from bind on
 * an existing tree. In both cases bind checks the three children in the order rv_doll_detail,
 * title, toolbar.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;

public final class ActivityGiftDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvDollDetail;

  @NonNull
  public final TextView title;

  @NonNull
  public final AutoToolbar toolbar;

  public ActivityGiftDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvDollDetail, @NonNull TextView title, @NonNull AutoToolbar toolbar) {
    this.root = root;
    this.rvDollDetail = rvDollDetail;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_details, parent, false);
    if (attachToParent) {
      // The view is added to parent only after inflation, and bind then runs on the layout root,
      // so the returned object points at the new views rather than at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_doll_detail;
      RecyclerView rvDollDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDollDetail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGiftDetailsBinding((ConstraintLayout) rootView, rvDollDetail, title,
          toolbar);
    }
    // This runs only after a break. For example, if rv_doll_detail and title exist but toolbar
    // does not, id equals R.id.toolbar and the message names the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
