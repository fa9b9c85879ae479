/*
 * Binds and clears the recycle view of an AdapterFragment: the constructor requires R.id.recycle
 * in the source view as a RecyclerView and stores it on the target, and unbind drops both
 * references.
 */
package com.dorsavik.ukaka.module.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class AdapterFragment_ViewBinding implements Unbinder {
  public AdapterFragment target;

  @UiThread
  public AdapterFragment_ViewBinding(AdapterFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
