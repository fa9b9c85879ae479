/*
 * Collects eight id-bearing views of dialog_fanshang_open_error into final fields: a ShapeView,
 * three ImageViews, a ShapeText and three TextViews. inflate creates the tree and hands its root
 * to bind. bind queries each id in turn and either builds the binding from all eight or throws,
 * reporting the first id it could not resolve. The class only locates views; it sets no text,
 * image or listener.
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
import com.dorsavik.ukaka.view.ShapeText;
import com.dorsavik.ukaka.view.ShapeView;

/**
 * Binding for R.layout.dialog_fanshang_open_error. Every field is required; bind throws on the
 * first id it cannot find.
 */
public final class DialogFanshangOpenErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the project's ShapeView, so the view at the base id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPrimaryArrow;

  /**
   * Same rule for ShapeText: bind needs the view at st_primary to be assignable to it.
   */
  @NonNull
  public final ShapeText stPrimary;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes nine parameters in field order, root first. All are stored without checks.
   */
  public DialogFanshangOpenErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull ImageView ivIcon, @NonNull ImageView ivPrimaryArrow,
      @NonNull ShapeText stPrimary, @NonNull TextView tvBottom, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivIcon = ivIcon;
    this.ivPrimaryArrow = ivPrimaryArrow;
    this.stPrimary = stPrimary;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanshangOpenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null. With true it must not be, because addView is
   * called on it.
   */
  @NonNull
  public static DialogFanshangOpenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fanshang_open_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups in order: base, close, iv_icon, iv_primary_arrow, st_primary, tv_bottom,
   * tv_content, tv_title. For example, a layout lacking tv_bottom yields five found views, which
   * are dropped, and an exception whose message names tv_bottom; tv_content and tv_title are not
   * searched.
   */
  @NonNull
  public static DialogFanshangOpenErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_primary_arrow;
      ImageView ivPrimaryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryArrow == null) {
        break missingId;
      }

      id = R.id.st_primary;
      ShapeText stPrimary = ViewBindings.findChildViewById(rootView, id);
      if (stPrimary == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFanshangOpenErrorBinding((ConstraintLayout) rootView, base, close, ivIcon,
          ivPrimaryArrow, stPrimary, tvBottom, tvContent, tvTitle);
    }
    // Reached only by a break, so id here always names a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
