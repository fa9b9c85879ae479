/*
 * Binds the award details dialog layout's views into final fields, so callers reach them without
 * repeated lookups. Callers either use an inflate overload, which hands the new root to bind, or
 * pass an already inflated root straight to bind. bind resolves each required child by ID and
 * fails at once if any is absent.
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

import com.dorsavik.ukaka.R;

public final class DialogFanshangAwardDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object as contentFrame.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout cons1;

  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTopList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountDown;

  private DialogFanshangAwardDetailsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout cons1, @NonNull ConstraintLayout contentFrame,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvList, @NonNull RecyclerView rvTopList,
      @NonNull TextView tvCount, @NonNull TextView tvCountDown) {
    this.rootLayout = rootLayout;
    this.cons1 = cons1;
    this.contentFrame = contentFrame;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.rvTopList = rvTopList;
    this.tvCount = tvCount;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFanshangAwardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanshangAwardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually afterwards. With attach set to true, the
    // inflater would return the parent rather than the layout's own root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.dialog_fanshang_award_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanshangAwardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that just
    // failed, so the code after the block can name the missing view. Lookups run in a fixed order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.cons1;
      ConstraintLayout cons1 = rootView.findViewById(id);
      if (cons1 == null) {
        break missingId;
      }

      // The root view itself serves as the content frame.
      ConstraintLayout contentFrame = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_top_list;
      RecyclerView rvTopList = rootView.findViewById(id);
      if (rvTopList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootLayout and contentFrame end up as the same
      // ConstraintLayout.
      return new DialogFanshangAwardDetailsBinding((ConstraintLayout) rootView, cons1, contentFrame,
          ivClose, rvList, rvTopList, tvCount, tvCountDown);
    }
    // Turns the numeric ID back into its full resource name for the message, so a missing tv_count
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
