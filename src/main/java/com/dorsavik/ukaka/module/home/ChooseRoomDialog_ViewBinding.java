/*
 * Copies five required views from the choose_room layout into ChooseRoomDialog's fields, each
 * lookup failing with its quoted description if the id is missing or mistyped; unbind clears the
 * same fields and may be called once.
 */
package com.dorsavik.ukaka.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class ChooseRoomDialog_ViewBinding implements Unbinder {
  public ChooseRoomDialog target;

  @UiThread
  public ChooseRoomDialog_ViewBinding(ChooseRoomDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tvPrice'", TextView.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
    target.ivCb = Utils.findRequiredViewAsType(source, R.id.iv_cb, "field 'ivCb'", ImageView.class);
    target.ivFanshang = Utils.findRequiredViewAsType(source, R.id.iv_fanshang, "field 'ivFanshang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRoomDialog target = this.target;
    // Calling unbind a second time throws here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.rvRoom = null;
    target.ivCb = null;
    target.ivFanshang = null;
  }
}
