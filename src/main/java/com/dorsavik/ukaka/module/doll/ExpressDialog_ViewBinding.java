/*
 * Binds ExpressDialog's rv field to the layout's RecyclerView when constructed and clears it in
 * unbind; the held target is the only state.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

/**
 * ButterKnife binder that fills rv; a missing or wrongly typed view throws.
 */
public class ExpressDialog_ViewBinding implements Unbinder {
  private ExpressDialog target;

  @UiThread
  public ExpressDialog_ViewBinding(ExpressDialog target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind throw instead of nulling the field again.
    this.target = null;

    target.rv = null;
  }
}
