/*
 * Binds the dialog_activity_tips layout: a ConstraintLayout root with a ShapeView base, a close
 * image, and title and content text views. The two inflate overloads create the view tree and pass
 * it to bind, and bind can also take a view inflated elsewhere. bind looks up base, close,
 * tv_content and tv_title in that order. It throws NullPointerException naming the first id that
 * is absent, so a binding object exists only when all four views are present.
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
import com.dorsavik.ukaka.view.ShapeView;

public final class DialogActivityTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogActivityTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens in the branch
    // below. That branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityTipsBinding bind(@NonNull View rootView) {
    // On leaving the block, id names the view that was not found.
    int id;
    missingId: {
      // Each lookup assigns id first so the failure path can report it. With base and close
      // present but tv_content missing, the break leaves id at R.id.tv_content.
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

      return new DialogActivityTipsBinding((ConstraintLayout) rootView, base, close, tvContent,
          tvTitle);
    }
    // This line and the throw run only after a break; a successful bind returns from inside the
    // labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
