/*
 * Wraps the dialog_t_welfare layout in a typed holder of its root ConstraintLayout, an
 * ImageButton, a RecyclerView and an ImageView. inflate builds the tree from the layout resource
 * and passes it to bind. bind looks up the three children by id in order. It returns the holder
 * only if all three exist, and otherwise throws naming the first missing one.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class DialogTWelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView vBg;

  public DialogTWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton close,
      @NonNull RecyclerView recyclerView, @NonNull ImageView vBg) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's own layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the layout root, since attachToRoot is false. Attaching to the
    // parent is a separate addView call.
    View root = inflater.inflate(R.layout.dialog_t_welfare, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTWelfareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The checks run close, recyclerView, v_bg. If close exists but recyclerView does not, id ends
    // as R.id.recyclerView.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new DialogTWelfareBinding((ConstraintLayout) rootView, close, recyclerView, vBg);
    }
    // The message holds the resource name of the single id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
