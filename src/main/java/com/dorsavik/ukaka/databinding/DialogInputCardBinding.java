/*
 * Binds the id-bearing views of dialog_input_card to final fields: an inner ConstraintLayout, an
 * EditText, a ShapeText and two TextViews. inflate builds the tree and calls bind. bind resolves
 * the five ids in order and constructs only when all are present; otherwise it throws with the
 * resource name of the missing id.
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

/**
 * Binding for R.layout.dialog_input_card. Every field is required; bind throws on the first id it
 * cannot find.
 */
public final class DialogInputCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from rootView. bind finds it below the root, never as the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout base;

  /**
   * A plain EditText; the binding adds no input filter, watcher or listener to it.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ShapeText stKj;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  public DialogInputCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout base,
      @NonNull EditText etNumber, @NonNull ShapeText stKj, @NonNull TextView tvSecond,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.etNumber = etNumber;
    this.stKj = stKj;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so the returned root is the inflated view. A
   * null parent with attachToParent true fails at that call.
   */
  @NonNull
  public static DialogInputCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is base, et_number, st_kj, tv_second, tv_title. If st_kj is missing, base and
   * etNumber are discarded and the message ends with id/st_kj.
   */
  @NonNull
  public static DialogInputCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      ConstraintLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.st_kj;
      ShapeText stKj = ViewBindings.findChildViewById(rootView, id);
      if (stKj == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups succeed.
      return new DialogInputCardBinding((ConstraintLayout) rootView, base, etNumber, stKj, tvSecond,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
