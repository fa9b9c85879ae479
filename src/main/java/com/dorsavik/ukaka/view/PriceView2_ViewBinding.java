/*
 * Binds PriceView2's three TextView fields by id and clears them again. The constructor looks each
 * view up under source and throws when an id is missing or has another type, naming the quoted
 * field in the error. unbind nulls the fields and may run only once.
 */
package com.dorsavik.ukaka.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class PriceView2_ViewBinding implements Unbinder {
  private PriceView2 target;

  @UiThread
  public PriceView2_ViewBinding(PriceView2 target) {
    // Searches the target's own children, which is where PriceView2 inflates its layout.
    this(target, target);
  }

  @UiThread
  public PriceView2_ViewBinding(PriceView2 target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceView2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
