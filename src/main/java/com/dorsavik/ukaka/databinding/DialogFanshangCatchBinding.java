/*
 * Exposes seven id-bearing views of dialog_fanshang_catch through final fields: a plain View, a
 * FrameLayout, two images, a ShapeText and two TextViews. Inflation goes through inflate into
 * bind. bind resolves the ids in declaration order and throws a NullPointerException naming the
 * first missing one, so a binding from bind has all seven fields set.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Binding for R.layout.dialog_fanshang_catch. Every field is required; bind throws on the first id
 * it cannot find.
 */
public final class DialogFanshangCatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at the bottom id satisfies bind.
   */
  @NonNull
  public final View bottom;

  /**
   * An empty FrameLayout is accepted; bind only checks that fr_content exists, not what it
   * contains.
   */
  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final ImageView ivBaojia;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeText stButton;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores references as given. Null checks happen only in bind, not here.
   */
  public DialogFanshangCatchBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull FrameLayout frContent, @NonNull ImageView ivBaojia, @NonNull ImageView ivClose,
      @NonNull ShapeText stButton, @NonNull TextView tvCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.frContent = frContent;
    this.ivBaojia = ivBaojia;
    this.ivClose = ivClose;
    this.stButton = stButton;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanshangCatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the call returns the new view, then attaches by hand if
   * asked. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogFanshangCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fanshang_catch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in order: bottom, fr_content, iv_baojia, iv_close, st_button, tv_count,
   * tv_time. For example, a layout missing only tv_count passes five checks and breaks with id
   * equal to R.id.tv_count; tv_time is never searched.
   */
  @NonNull
  public static DialogFanshangCatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fr_content;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.iv_baojia;
      ImageView ivBaojia = ViewBindings.findChildViewById(rootView, id);
      if (ivBaojia == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.st_button;
      ShapeText stButton = ViewBindings.findChildViewById(rootView, id);
      if (stButton == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogFanshangCatchBinding((ConstraintLayout) rootView, bottom, frContent,
          ivBaojia, ivClose, stButton, tvCount, tvTime);
    }
    // getResourceName yields a qualified name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
