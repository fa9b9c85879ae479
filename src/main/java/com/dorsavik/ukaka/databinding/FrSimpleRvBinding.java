/*
 * Binds fr_simple_rv, a ConstraintLayout root with one RecyclerView, and exposes both as typed
 * fields. inflate() creates the tree, and bind() checks for the rv id.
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
 * Binding for R.layout.fr_simple_rv. Every field is required; bind throws on the first id it cannot
 * find.
 */
public final class FrSimpleRvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as RecyclerView. The layout's rv view must be a RecyclerView or a subclass, or the
   * assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rv;

  public FrSimpleRvBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSimpleRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSimpleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_simple_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSimpleRvBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup; a missing rv leaves id = R.id.rv for the message below.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FrSimpleRvBinding((ConstraintLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers need no catch clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
