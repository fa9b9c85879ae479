/*
 * Binds item_room_msg_guaka, holding its ConstraintLayout root and one ShapeText found under id
 * tv_msg. The id tv_msg also appears in item_room_msg as a TextView, but each binding searches
 * only its own layout's tree. Both inflate overloads lead to bind, which throws if tv_msg is
 * missing.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public final class ItemRoomMsgGuakaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeText tvMsg;

  public ItemRoomMsgGuakaBinding(@NonNull ConstraintLayout root, @NonNull ShapeText tvMsg) {
    this.root = root;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRoomMsgGuakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMsgGuakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the branch below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_room_msg_guaka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMsgGuakaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msg;
      ShapeText tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when tv_msg exists; the cast throws ClassCastException for a root that is not
      // a ConstraintLayout.
      return new ItemRoomMsgGuakaBinding((ConstraintLayout) rootView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
