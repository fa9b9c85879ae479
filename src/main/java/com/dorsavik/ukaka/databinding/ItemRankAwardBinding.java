/*
 * Binds item_rank_award, exposing two ImageViews and two TextViews plus the root, which appears
 * twice: as root and, through the same object, as clItem. bind casts the root first, then resolves
 * the four children by id, throwing with the name of the first missing id.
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

public final class ItemRankAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRank;

  /**
   * bind passes the same object for root and clItem, but the constructor accepts any two layouts
   * and does not check this.
   */
  public ItemRankAwardBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivAward, @NonNull ImageView ivRankIcon, @NonNull TextView tvContent,
      @NonNull TextView tvRank) {
    this.root = root;
    this.clItem = clItem;
    this.ivAward = ivAward;
    this.ivRankIcon = ivRankIcon;
    this.tvContent = tvContent;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRankAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_rank_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankAwardBinding bind(@NonNull View rootView) {
    // The root view itself is the clItem container.
    ConstraintLayout clItem = (ConstraintLayout) rootView;
    // The cast above runs before this block, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any id is checked, unlike the other bind methods here, where the
    // cast comes last.
    int id;
    missingId: {
      id = R.id.iv_award;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.iv_rank_icon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // rootView and clItem are the same object, so this cast repeats the one made before the
      // lookups.
      return new ItemRankAwardBinding((ConstraintLayout) rootView, clItem, ivAward, ivRankIcon,
          tvContent, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
