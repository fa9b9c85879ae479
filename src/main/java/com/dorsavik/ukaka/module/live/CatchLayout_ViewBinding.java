/*
 * Binds the win and fail panel views of a CatchLayout to its fields. unbind() nulls those fields
 * and can run at most once. No listeners are attached.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

public class CatchLayout_ViewBinding implements Unbinder {
  public CatchLayout target;

  @UiThread
  public CatchLayout_ViewBinding(CatchLayout target) {
    // The single-argument form uses the layout itself as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public CatchLayout_ViewBinding(CatchLayout target, View source) {
    this.target = target;

    // Throws if a view with that id is missing or is not of the stated class.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWawaName = Utils.findRequiredViewAsType(source, R.id.tv_wawa_name, "field 'tvWawaName'", TextView.class);
    target.clCatch = Utils.findRequiredViewAsType(source, R.id.cl_catch, "field 'clCatch'", ConstraintLayout.class);
    target.cvAvatar2 = Utils.findRequiredViewAsType(source, R.id.cv_avatar2, "field 'cvAvatar2'", CusImageView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    target.clFail = Utils.findRequiredViewAsType(source, R.id.cl_fail, "field 'clFail'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatchLayout target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAvatar = null;
    target.tvName = null;
    target.tvWawaName = null;
    target.clCatch = null;
    target.cvAvatar2 = null;
    target.tvFail = null;
    target.clFail = null;
  }
}
