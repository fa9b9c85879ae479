/*
 * Binds dialog_fanshang_auto_open_success to a binding object; its only id-bearing view is a
 * ShapeText. inflate builds the tree and passes it to bind. bind either returns a binding holding
 * both references or throws naming st_confirm.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Binding for R.layout.dialog_fanshang_auto_open_success. Every field is required; bind throws on
 * the first id it cannot find.
 */
public final class DialogFanshangAutoOpenSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The single required child. bind fails if st_confirm is not found below the root.
   */
  @NonNull
  public final ShapeText stConfirm;

  public DialogFanshangAutoOpenSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeText stConfirm) {
    this.rootView = rootView;
    this.stConfirm = stConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanshangAutoOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, so attachToParent true with a null parent
   * throws there.
   */
  @NonNull
  public static DialogFanshangAutoOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fanshang_auto_open_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, a failure can only ever report st_confirm.
   */
  @NonNull
  public static DialogFanshangAutoOpenSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.st_confirm;
      ShapeText stConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogFanshangAutoOpenSuccessBinding((ConstraintLayout) rootView, stConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
