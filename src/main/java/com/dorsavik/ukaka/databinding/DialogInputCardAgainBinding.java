/*
 * Binds the dialog_input_card_again layout, giving typed access to a custom background view, a
 * text input field, a custom text button and a title. The inflate overloads create the view tree
 * and pass its root to bind. bind looks up each child in a fixed order and throws at the first one
 * it cannot find. All fields are final and filled once through the constructor.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogInputCardAgainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ShapeText stKj;

  @NonNull
  public final TextView tvTitle;

  public DialogInputCardAgainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView base, @NonNull EditText etNumber, @NonNull ShapeText stKj,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.etNumber = etNumber;
    this.stKj = stKj;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCardAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCardAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching happens through addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_card_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCardAgainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.et_number;
      // Must resolve to an EditText or a subclass of it. Any other view under et_number fails here
      // with ClassCastException.
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.st_kj;
      ShapeText stKj = ViewBindings.findChildViewById(rootView, id);
      if (stKj == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after base, et_number, st_kj and tv_title are all found. The root must be a
      // ConstraintLayout or the cast throws.
      return new DialogInputCardAgainBinding((ConstraintLayout) rootView, base, etNumber, stKj,
          tvTitle);
    }
    // Only the first missing id is reported. For example, with both st_kj and tv_title absent, the
    // message names st_kj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
