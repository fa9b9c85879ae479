/*
 * Binds the fragment's two CatchLayout slots to their views under the given root. unbind() nulls
 * both fields and can run only once.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class CatchLayoutFragment_ViewBinding implements Unbinder {
  public CatchLayoutFragment target;

  @UiThread
  public CatchLayoutFragment_ViewBinding(CatchLayoutFragment target, View source) {
    this.target = target;

    target.catch1 = Utils.findRequiredViewAsType(source, R.id.catch_1, "field 'catch1'", CatchLayout.class);
    target.catch2 = Utils.findRequiredViewAsType(source, R.id.catch_2, "field 'catch2'", CatchLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatchLayoutFragment target = this.target;
    // Throws on a second call; target is cleared before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catch1 = null;
    target.catch2 = null;
  }
}
