/*
 * Binds the luck-bag detail layout: an icon, a RecyclerView and two text views under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up the four children in
 * order and throws on the first one it cannot find, so a constructed binding always has all four.
 * The class only holds references; any adapter or data for rvList is set elsewhere.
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

/**
 * Binding for R.layout.dialog_luckbag_detail. Every field is required; bind throws on the first id
 * it cannot find.
 */
public final class DialogLuckbagDetailBinding implements ViewBinding {
  /**
   * getRoot returns this reference, which is the same view that bind received.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  public DialogLuckbagDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvList, @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvList = rvList;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckbagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckbagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_luckbag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view has already been added to the parent before bind
    // resolves its children.
    return bind(root);
  }

  @NonNull
  public static DialogLuckbagDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception after this block names the lookup that
    // failed rather than a later one.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // A view with id rv_list that is not a RecyclerView throws ClassCastException on this
      // assignment.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // This constructs the binding only after all four children were found; the cast needs a
      // ConstraintLayout root.
      return new DialogLuckbagDetailBinding((ConstraintLayout) rootView, ivIcon, rvList, tvName,
          tvScore);
    }
    // For example, if iv_icon and rv_list are found but tv_name is not, id equals R.id.tv_name,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
