/*
 * Binds the fr_common_explain layout, whose only required child is the tv_explain TextView.
 * inflate builds the view tree and passes it to bind. bind finds tv_explain under the root and
 * wraps it with the root cast to ConstraintLayout. If the text view is absent, bind throws a
 * NullPointerException carrying its resource name.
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

public final class FrCommonExplainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExplain;

  public FrCommonExplainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrCommonExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrCommonExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; if a parent is given it only supplies layout params, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fr_common_explain, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrCommonExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FrCommonExplainBinding((ConstraintLayout) rootView, tvExplain);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
