/*
 * Binds the dialog_douyin_gifg layout's root and four required children to final fields, one of
 * them a nested ConstraintLayout. inflate builds the tree and calls bind. bind looks each child up
 * in order, stops at the first absent one, and otherwise builds the binding. The object holds only
 * these references and sets no content or adapter.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;

public final class DialogDouyinGifgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by its own ID below the root, whereas rootView is the root itself, cast directly rather
   * than looked up.
   */
  @NonNull
  public final ConstraintLayout constList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final RecyclerView rvList;

  public DialogDouyinGifgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constList, @NonNull ImageView ivBg, @NonNull ImageView ivGo,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.constList = constList;
    this.ivBg = ivBg;
    this.ivGo = ivGo;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDouyinGifgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDouyinGifgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off in the inflater and done by addView, so parent only supplies layout
    // params. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_douyin_gifg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDouyinGifgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.const_list;
      ConstraintLayout constList = ViewBindings.findChildViewById(rootView, id);
      if (constList == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root passes all four lookups before
      // failing with ClassCastException.
      return new DialogDouyinGifgBinding((ConstraintLayout) rootView, constList, ivBg, ivGo,
          rvList);
    }
    // If rv_list alone is absent, id ends at R.id.rv_list and the thrown message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
