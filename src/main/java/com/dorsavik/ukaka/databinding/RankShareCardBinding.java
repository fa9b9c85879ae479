/*
 * Binds the rank_share_card layout and exposes its ConstraintLayout root and twelve child views as
 * final fields. The children are image views, including a CircleImageView from the hdodenhof
 * circleimageview library and a project CusImageView, two spacers of different Space classes, and
 * six TextViews. Callers get an instance either from an inflate overload, which inflates the
 * layout and calls bind, or from bind called directly on an existing tree. bind resolves the
 * children in declaration order, stops at the first one not found, and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RankShareCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView base;

  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final CusImageView cvQrCode;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final Space space;

  /**
   * Written fully qualified because the simple name Space is already taken by the
   * android.widget.Space import. space and space2 therefore have different classes, and each must
   * match the class used for its id in the layout.
   */
  @NonNull
  public final androidx.legacy.widget.Space space2;

  @NonNull
  public final TextView tvCatchCount;

  @NonNull
  public final TextView tvCatchCountTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankCount;

  @NonNull
  public final TextView tvRankTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns all thirteen views without checking them; the guarantee that none is null comes only
   * from bind.
   */
  public RankShareCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CircleImageView cvAvatar, @NonNull CusImageView cvQrCode,
      @NonNull ImageView ivPendant, @NonNull Space space,
      @NonNull androidx.legacy.widget.Space space2,
      @NonNull TextView tvCatchCount, @NonNull TextView tvCatchCountTip, @NonNull TextView tvName,
      @NonNull TextView tvRankCount, @NonNull TextView tvRankTip, @NonNull TextView tvTime) {
    this.root = rootView;
    this.base = base;
    this.cvAvatar = cvAvatar;
    this.cvQrCode = cvQrCode;
    this.ivPendant = ivPendant;
    this.space = space;
    this.space2 = space2;
    this.tvCatchCount = tvCatchCount;
    this.tvCatchCountTip = tvCatchCountTip;
    this.tvName = tvName;
    this.tvRankCount = tvRankCount;
    this.tvRankTip = tvRankTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RankShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the card root itself; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rank_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankShareCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after any break it identifies the view that was not
    // found; with base, cv_avatar and cv_qr_code present and iv_pendant absent, the exception
    // names iv_pendant.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      CircleImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.cv_qr_code;
      CusImageView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      // The lookup result is cast to the legacy Space class here, so a view of another class under
      // space2 throws ClassCastException at this assignment.
      androidx.legacy.widget.Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_catch_count;
      TextView tvCatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchCount == null) {
        break missingId;
      }

      id = R.id.tv_catch_count_tip;
      TextView tvCatchCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchCountTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_count;
      TextView tvRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_tip;
      TextView tvRankTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new RankShareCardBinding((ConstraintLayout) rootView, base, cvAvatar, cvQrCode,
          ivPendant, space, space2, tvCatchCount, tvCatchCountTip, tvName, tvRankCount, tvRankTip,
          tvTime);
    }
    // getResourceName renders the failed id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
