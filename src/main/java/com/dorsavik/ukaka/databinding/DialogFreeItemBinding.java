/*
 * Holds typed references to the views of the dialog_free_item layout so callers can reach them
 * without their own lookups. The inflate overloads build the view tree and hand its root to bind.
 * bind can also take a root that was inflated elsewhere. bind resolves each required child id in a
 * fixed order, then either builds the holder or throws at the first id it cannot find. All fields
 * are final and set only in the constructor, so an instance describes exactly one view tree.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public final class DialogFreeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by looking up a child
   * id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final ShapeText tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTop;

  public DialogFreeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ConstraintLayout clItem, @NonNull Space spaceRight, @NonNull TextView tvAward,
      @NonNull TextView tvBottom, @NonNull ShapeText tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.base = base;
    this.clItem = clItem;
    this.spaceRight = spaceRight;
    this.tvAward = tvAward;
    this.tvBottom = tvBottom;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching is done separately by addView. A non-null parent
    // still lets the root's layout params be generated from it. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_free_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.base;
      // The lookups run in this order, so when several views are missing the error names the first
      // one checked. For example, with both tv_award and tv_title absent, the message names
      // tv_award.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, not with the missing-id error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeText tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogFreeItemBinding((ConstraintLayout) rootView, base, clItem, spaceRight,
          tvAward, tvBottom, tvCount, tvDesc, tvTitle, tvTop);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
