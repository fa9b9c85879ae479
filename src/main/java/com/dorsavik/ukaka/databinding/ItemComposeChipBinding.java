/*
 * Gives typed access to the item_compose_chip layout: a ShapeView, an ImageView and a TextView
 * inside a ConstraintLayout root. inflate creates the views, attaches them only on request, and
 * then calls bind. bind resolves the three IDs in order and builds the instance only if all three
 * are present; otherwise it throws and names the first missing ID. The fields are assigned once
 * and never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeView;

/**
 * A view binding class for the layout {@code item_compose_chip.xml}. This class enables you
 * to access the views in this layout more conveniently with view binding, compared to using
 * {@code findViewById}.
 *
 * <h3>Sample Usage</h3>
 * <pre>
 *   ItemComposeChipBinding binding = ItemComposeChipBinding.inflate(LayoutInflater.from(this));
 *   setContentView(binding.getRoot());
 * </pre>
 */
public final class ItemComposeChipBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A project ShapeView; bind fails with ClassCastException if the base ID refers to a view of
   * another class.
   */
  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivChip;

  @NonNull
  public final TextView tvCount;

  /**
   * Performs no checks; the non-null fields depend on bind having found every view.
   */
  public ItemComposeChipBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView ivChip, @NonNull TextView tvCount) {
    this.root = rootView;
    this.base = base;
    this.ivChip = ivChip;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemComposeChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that gives a detached view with no parent for layout params; the caller adds
    // getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComposeChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is a separate step, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_compose_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComposeChipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if base is found but iv_chip is not, the break leaves id as R.id.iv_chip and
    // tv_count is never searched for.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_chip;
      ImageView ivChip = ViewBindings.findChildViewById(rootView, id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here, after all three children have been
      // found.
      return new ItemComposeChipBinding((ConstraintLayout) rootView, base, ivChip, tvCount);
    }
    // The resource name, in package:type/entry form, tells the caller which ID the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
