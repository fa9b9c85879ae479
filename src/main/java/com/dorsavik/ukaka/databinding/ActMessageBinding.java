/*
 * Binds the act_message layout to a typed holder for its RecyclerView and title TextView beneath a
 * LinearLayout root. inflate creates the views and always finishes through bind, which is also the
 * entry point for an already inflated view. Both paths yield an object only when both children are
 * found.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class ActMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvTitle;

  public ActMessageBinding(@NonNull LinearLayout root, @NonNull RecyclerView recycle,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.recycle = recycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // In this single-argument form the layout is created detached, with no parent to supply layout
    // parameters, so the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // This is reached only when recycle was found. If tv_title is missing, id now holds its
      // value, and the error names tv_title rather than recycle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActMessageBinding((LinearLayout) rootView, recycle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
