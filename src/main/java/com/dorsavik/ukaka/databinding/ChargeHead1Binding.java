/*
 * Binds the charge_head_1 layout: a ConstraintLayout root holding an ImageView, a Guideline, three
 * ShapeText views and four TextViews. inflate builds the tree from the layout resource and hands
 * the new root to bind. bind resolves the nine children in declaration order and passes them, all
 * non-null, to the constructor. The class does nothing beyond lookup and storage; it sets no text
 * or images on these views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public final class ChargeHead1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView base;

  /**
   * A Guideline is a View subclass that ConstraintLayout uses for positioning, so it is found and
   * held like the other children.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final ShapeText stTimeHour;

  @NonNull
  public final ShapeText stTimeMin;

  @NonNull
  public final ShapeText stTimeSeconds;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuote1;

  @NonNull
  public final TextView tvQuote2;

  public ChargeHead1Binding(@NonNull ConstraintLayout root, @NonNull ImageView base,
      @NonNull Guideline gl, @NonNull ShapeText stTimeHour, @NonNull ShapeText stTimeMin,
      @NonNull ShapeText stTimeSeconds, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvQuote1, @NonNull TextView tvQuote2) {
    this.root = root;
    this.base = base;
    this.gl = gl;
    this.stTimeHour = stTimeHour;
    this.stTimeMin = stTimeMin;
    this.stTimeSeconds = stTimeSeconds;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvQuote1 = tvQuote1;
    this.tvQuote2 = tvQuote2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChargeHead1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so no container's layout parameters
    // are applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeHead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charge_head_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeHead1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block lets every failed lookup share one error path: break jumps to the code
    // after the block with id still set to the failing view's id.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.st_time_hour;
      ShapeText stTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (stTimeHour == null) {
        break missingId;
      }

      id = R.id.st_time_min;
      ShapeText stTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (stTimeMin == null) {
        break missingId;
      }

      id = R.id.st_time_seconds;
      ShapeText stTimeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (stTimeSeconds == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_quote_1;
      TextView tvQuote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote1 == null) {
        break missingId;
      }

      id = R.id.tv_quote_2;
      TextView tvQuote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Lookup order
      // matters only for which missing id is reported; for example, if st_time_min and tv_name are
      // both missing, st_time_min is reported.
      return new ChargeHead1Binding((ConstraintLayout) rootView, base, gl, stTimeHour, stTimeMin,
          stTimeSeconds, tvDesc, tvName, tvQuote1, tvQuote2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
