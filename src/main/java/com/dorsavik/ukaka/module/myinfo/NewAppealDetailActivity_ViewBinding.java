/*
 * Wires NewAppealDetailActivity's 15 view fields to their layout ids when constructed, and clears
 * them on unbind. Every lookup is required, so a missing id or a view of another type fails at
 * bind time with the field named in the message. No listeners are attached, so unbind only nulls
 * the fields. It may be called once and throws if called again.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;

public class NewAppealDetailActivity_ViewBinding implements Unbinder {
  private NewAppealDetailActivity target;

  @UiThread
  public NewAppealDetailActivity_ViewBinding(NewAppealDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAppealDetailActivity_ViewBinding(NewAppealDetailActivity target, View source) {
    this.target = target;

    // Each lookup of this kind finds the view and casts it to the declared class in one step; a
    // wrong type fails here with the field's name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    // viewTop and viewLine are plain Views, so they need only the lookup and no cast.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvAppealStatus = Utils.findRequiredViewAsType(source, R.id.tv_appeal_status, "field 'tvAppealStatus'", TextView.class);
    target.tvAppealDesc = Utils.findRequiredViewAsType(source, R.id.tv_appeal_desc, "field 'tvAppealDesc'", TextView.class);
    target.ivDoll = Utils.findRequiredViewAsType(source, R.id.iv_doll, "field 'ivDoll'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCatchStatus = Utils.findRequiredViewAsType(source, R.id.tv_catch_status, "field 'tvCatchStatus'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvAppealReason = Utils.findRequiredViewAsType(source, R.id.tv_appeal_reason, "field 'tvAppealReason'", TextView.class);
    target.tvAppealTime = Utils.findRequiredViewAsType(source, R.id.tv_appeal_time, "field 'tvAppealTime'", TextView.class);
    target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
    target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAppealDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewTop = null;
    target.tvAppealStatus = null;
    target.tvAppealDesc = null;
    target.ivDoll = null;
    target.tvName = null;
    target.tvRoomId = null;
    target.tvTime = null;
    target.tvCatchStatus = null;
    target.viewLine = null;
    target.tvAppealReason = null;
    target.tvAppealTime = null;
    target.tvHandleTime = null;
    target.tvBackMoney = null;
    target.tvContent = null;
  }
}
