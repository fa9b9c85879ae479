/*
 * Binds the dialog_rank_share layout to typed references: an avatar held in the app's
 * CusImageView, a pendant image, the name, count, rank and time text views, and the text views
 * whose ids start with tv_ and end in qzone, wx, wx_circle and save. Callers inflate it through
 * inflate or attach it to an existing root through bind, and both routes end in the same bind
 * lookup. bind resolves every id below the root in turn, and any gap aborts with an exception, so
 * the fields of a constructed binding are all non-null.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

public final class DialogRankShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView close;

  /**
   * Its declared type is CusImageView, so bind finds it only if the view under cv_avatar is an
   * instance of that class; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final CusImageView cvAvatar;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCatchCount;

  @NonNull
  public final TextView tvCatchCountTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQzone;

  @NonNull
  public final TextView tvRankCount;

  @NonNull
  public final TextView tvRankTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWxCircle;

  /**
   * The constructor does no lookups or checks; a binding made here directly does not carry bind's
   * guarantees.
   */
  public DialogRankShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView close, @NonNull CusImageView cvAvatar, @NonNull ImageView ivPendant,
      @NonNull Space space, @NonNull TextView tvCatchCount, @NonNull TextView tvCatchCountTip,
      @NonNull TextView tvName, @NonNull TextView tvQzone, @NonNull TextView tvRankCount,
      @NonNull TextView tvRankTip, @NonNull TextView tvSave, @NonNull TextView tvTime,
      @NonNull TextView tvWx, @NonNull TextView tvWxCircle) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.cvAvatar = cvAvatar;
    this.ivPendant = ivPendant;
    this.space = space;
    this.tvCatchCount = tvCatchCount;
    this.tvCatchCountTip = tvCatchCountTip;
    this.tvName = tvName;
    this.tvQzone = tvQzone;
    this.tvRankCount = tvRankCount;
    this.tvRankTip = tvRankTip;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvWx = tvWx;
    this.tvWxCircle = tvWxCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps its return value the layout's root;
    // attaching is done separately so bind still receives that root.
    View root = inflater.inflate(R.layout.dialog_rank_share, parent, false);
    if (attachToParent) {
      // A parent must be given whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankShareBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // Every failed lookup breaks to the code after this block; because id is reassigned just
    // before each lookup, the exception names exactly the view that failed.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      // findChildViewById is generic, so the returned view is cast to CusImageView when assigned.
      CusImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      // Plain Space with no content.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The catch count and its tip are separate views, each required.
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

      id = R.id.tv_qzone;
      TextView tvQzone = ViewBindings.findChildViewById(rootView, id);
      if (tvQzone == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The last lookup; passing it means every child was found.
      id = R.id.tv_wx_circle;
      TextView tvWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCircle == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of another type throws
      // ClassCastException rather than this method's NullPointerException.
      return new DialogRankShareBinding((ConstraintLayout) rootView, base, close, cvAvatar,
          ivPendant, space, tvCatchCount, tvCatchCountTip, tvName, tvQzone, tvRankCount, tvRankTip,
          tvSave, tvTime, tvWx, tvWxCircle);
    }
    // Turns the int id into its package:id/entry name, e.g. ending in ":id/tv_wx_circle" if that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
