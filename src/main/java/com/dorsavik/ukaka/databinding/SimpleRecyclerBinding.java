/*
 * Binds the simple_recycler layout, whose root view is itself a RecyclerView, so no child lookup
 * runs. inflate creates and optionally attaches that root, and bind wraps it.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsavik.ukaka.R;

public final class SimpleRecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  /**
   * Refers to the same object as root, since the layout's only bound view is its root.
   */
  @NonNull
  public final RecyclerView recycle;

  public SimpleRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycle) {
    this.root = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts, because casting null succeeds, and
    // would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recycle = (RecyclerView) rootView;

    return new SimpleRecyclerBinding((RecyclerView) rootView, recycle);
  }
}
