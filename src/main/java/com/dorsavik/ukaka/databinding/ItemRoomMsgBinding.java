/*
 * Binds item_room_msg, exposing a CusImageView and two TextViews under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind checks civ_avatar, tv_msg and then tv_nick,
 * and builds the binding only when all three are present.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

public final class ItemRoomMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CusImageView civAvatar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNick;

  public ItemRoomMsgBinding(@NonNull ConstraintLayout root, @NonNull CusImageView civAvatar,
      @NonNull TextView tvMsg, @NonNull TextView tvNick) {
    this.root = root;
    this.civAvatar = civAvatar;
    this.tvMsg = tvMsg;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRoomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it while attach stays false.
    // The branch below attaches manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMsgBinding bind(@NonNull View rootView) {
    int id;
    // With civ_avatar and tv_msg present but tv_nick absent, id ends as R.id.tv_nick, and the
    // thrown message carries that resource's full name.
    missingId: {
      id = R.id.civ_avatar;
      CusImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException if the root is another
      // view type.
      return new ItemRoomMsgBinding((ConstraintLayout) rootView, civAvatar, tvMsg, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
