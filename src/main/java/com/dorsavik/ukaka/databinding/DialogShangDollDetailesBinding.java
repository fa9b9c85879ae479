/*
 * Binds the dialog_shang_doll_detailes layout to seven typed descendants and the root, including
 * the app's ComposeTextView and CusImageView classes and a RecyclerView. inflate produces the tree
 * and always routes it through bind, which looks up each id in turn. bind constructs the binding
 * only when all seven are present. The object keeps final references and no other state, so
 * separate calls never share views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.CusImageView;

/**
 * Binding for R.layout.dialog_shang_doll_detailes. Every field is required; bind throws on the
 * first id it cannot find.
 */
public final class DialogShangDollDetailesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Declared as ComposeTextView, so the view with id ct_shang_type must be that class or a
   * subclass.
   */
  @NonNull
  public final ComposeTextView ctShangType;

  /**
   * Declared as CusImageView, so a plain ImageView under iv_image would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final CusImageView ivImage;

  @NonNull
  public final ImageView ivShangIcon;

  /**
   * bind sets no layout manager or adapter on this list.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  public DialogShangDollDetailesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ComposeTextView ctShangType, @NonNull CusImageView ivImage,
      @NonNull ImageView ivShangIcon, @NonNull RecyclerView rvImage, @NonNull TextView tvName,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.close = close;
    this.ctShangType = ctShangType;
    this.ivImage = ivImage;
    this.ivShangIcon = ivShangIcon;
    this.rvImage = rvImage;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShangDollDetailesBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the returned root is detached and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShangDollDetailesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, while parent, if present,
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_shang_doll_detailes, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShangDollDetailesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id on the first view not found.
    missingId: {
      id = R.id.close;
      // Searches rootView's descendants only; the variable's declared type decides the cast
      // applied to the match.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ct_shang_type;
      ComposeTextView ctShangType = ViewBindings.findChildViewById(rootView, id);
      if (ctShangType == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_shang_icon;
      ImageView ivShangIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShangIcon == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new DialogShangDollDetailesBinding((ConstraintLayout) rootView, close, ctShangType,
          ivImage, ivShangIcon, rvImage, tvName, tvScore);
    }
    // Lookups go in alphabetical id order; if iv_image and tv_score are both missing, the message
    // names iv_image and ends in com.dorsavik.ukaka:id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
