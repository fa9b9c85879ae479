/*
 * Ties DollsCatchRecordFragment's rv field to the source's RecyclerView with id rv; the public
 * target field is the only state and becomes null on unbind.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

/**
 * Binds the list; unbind() nulls it and throws if called twice.
 */
public class DollsCatchRecordFragment_ViewBinding implements Unbinder {
  public DollsCatchRecordFragment target;

  @UiThread
  public DollsCatchRecordFragment_ViewBinding(DollsCatchRecordFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the source has no such view or it is not a
    // RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsCatchRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
