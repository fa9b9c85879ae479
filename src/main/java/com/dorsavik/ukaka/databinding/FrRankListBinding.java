/*
 * Ties the fr_rank_list layout to typed fields: a scrolling list inside a swipe-to-refresh
 * container, plus one group of views with an avatar, images, name, rank number and description
 * texts. Either inflate overload builds the view tree and passes it to bind. bind looks up each of
 * the thirteen required children by ID and hands them to the constructor, so a returned binding
 * never has a null field. If a view is absent, binding stops at the first one and throws a
 * NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.PriceView2;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps one final reference per required view, assigned once in the constructor and never changed
 * afterwards.
 */
public final class FrRankListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMy;

  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final PriceView2 tvDescCount;

  @NonNull
  public final TextView tvHitList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankNum;

  /**
   * Typed only as View, so callers get the base class and must cast themselves if they need a
   * subclass method.
   */
  @NonNull
  public final View viewMy;

  /**
   * Stores each argument unchecked; bind is the path that makes sure every one was found.
   */
  public FrRankListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMy,
      @NonNull CircleImageView cvAvatar, @NonNull ImageView ivPendant, @NonNull ImageView ivRank,
      @NonNull RecyclerView recyclerView, @NonNull Space space,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvDesc,
      @NonNull PriceView2 tvDescCount, @NonNull TextView tvHitList, @NonNull TextView tvName,
      @NonNull TextView tvRankNum, @NonNull View viewMy) {
    this.rootView = rootView;
    this.clMy = clMy;
    this.cvAvatar = cvAvatar;
    this.ivPendant = ivPendant;
    this.ivRank = ivRank;
    this.recyclerView = recyclerView;
    this.space = space;
    this.swipeLayout = swipeLayout;
    this.tvDesc = tvDesc;
    this.tvDescCount = tvDescCount;
    this.tvHitList = tvHitList;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
    this.viewMy = viewMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params only when it is later added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.fr_rank_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child of rootView in a fixed order, from cl_my to view_my, and builds the
   * binding only if all are present.
   */
  @NonNull
  public static FrRankListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block, skipping the return and leaving id at the missing
    // view. Example: if tv_desc is absent, id keeps R.id.tv_desc and the later lookups from
    // tv_desc_count to view_my never run.
    missingId: {
      id = R.id.cl_my;
      // findChildViewById searches only below rootView, and its result is cast to the variable's
      // type, so a view of the wrong class throws ClassCastException rather than returning null.
      ConstraintLayout clMy = ViewBindings.findChildViewById(rootView, id);
      if (clMy == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      CircleImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      PriceView2 tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_hit_list;
      TextView tvHitList = ViewBindings.findChildViewById(rootView, id);
      if (tvHitList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.view_my;
      View viewMy = ViewBindings.findChildViewById(rootView, id);
      if (viewMy == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FrRankListBinding((ConstraintLayout) rootView, clMy, cvAvatar, ivPendant, ivRank,
          recyclerView, space, swipeLayout, tvDesc, tvDescCount, tvHitList, tvName, tvRankNum,
          viewMy);
    }
    // Converts the ID left by the failed step into its full resource name so the error message
    // names the missing view; only that first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
