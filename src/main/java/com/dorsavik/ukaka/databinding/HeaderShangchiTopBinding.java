/*
 * Wraps the header_shangchi_top layout so its views can be used without searching for them again.
 * inflate builds the view tree from the layout resource, adds it to a parent only when asked, and
 * always finishes by calling bind. bind also works on a view that was inflated elsewhere: it finds
 * three TextView children by ID and passes them, with the root, to the constructor. Each field is
 * final and set once, so a binding keeps pointing at the same views for as long as it lives.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

/**
 * A view binding class for the layout {@code header_shangchi_top.xml}. This class enables you
 * to access the views in this layout more conveniently with view binding, compared to using
 * {@code findViewById}.
 *
 * <h3>Sample Usage</h3>
 * <pre>
 *   HeaderShangchiTopBinding binding = HeaderShangchiTopBinding.inflate(LayoutInflater.from(this));
 *   setContentView(binding.getRoot());
 * </pre>
 */
public final class HeaderShangchiTopBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBaojiaTip;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the references without any checks, so only bind's lookups guarantee that none of them
   * is null.
   */
  public HeaderShangchiTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBaojiaTip, @NonNull TextView tvText, @NonNull TextView tvTips) {
    this.root = rootView;
    this.tvBaojiaTip = tvBaojiaTip;
    this.tvText = tvText;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderShangchiTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderShangchiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.header_shangchi_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderShangchiTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_baojia_tip;
      TextView tvBaojiaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBaojiaTip == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Example: if tv_baojia_tip and tv_text are found but tv_tips is not, id is left as
      // R.id.tv_tips and that name goes into the exception.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new HeaderShangchiTopBinding((ConstraintLayout) rootView, tvBaojiaTip, tvText,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
