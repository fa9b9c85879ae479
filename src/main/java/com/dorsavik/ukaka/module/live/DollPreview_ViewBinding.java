/*
 * Binds DollPreview's three view fields by id from the inflated layout and clears them again on
 * unbind.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class DollPreview_ViewBinding implements Unbinder {
  public DollPreview target;

  @UiThread
  public DollPreview_ViewBinding(DollPreview target, View source) {
    this.target = target;

    // The findRequiredView variants throw if the id is absent or of the wrong type, naming the
    // field in the message.
    target.ivPvDoll = Utils.findRequiredViewAsType(source, R.id.iv_pv_doll, "field 'ivPvDoll'", ImageView.class);
    target.tvPvDoll = Utils.findRequiredViewAsType(source, R.id.tv_pv_doll, "field 'tvPvDoll'", TextView.class);
    target.vBubble = Utils.findRequiredView(source, R.id.v_bubble, "field 'vBubble'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DollPreview target = this.target;
    // Unbinding twice throws; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPvDoll = null;
    target.tvPvDoll = null;
    target.vBubble = null;
  }
}
