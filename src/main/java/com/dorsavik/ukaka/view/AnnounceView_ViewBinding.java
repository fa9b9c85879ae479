/*
 * Binder that connects AnnounceView's tvAnnounce field to the tv_announce view in the source and
 * clears the field again on unbind.
 */
package com.dorsavik.ukaka.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class AnnounceView_ViewBinding implements Unbinder {
  public AnnounceView target;

  @UiThread
  public AnnounceView_ViewBinding(AnnounceView target) {
    this(target, target);
  }

  @UiThread
  public AnnounceView_ViewBinding(AnnounceView target, View source) {
    this.target = target;

    // Throws if the source has no tv_announce view or that view is not a MarqueeText.
    target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.tv_announce, "field 'tvAnnounce'", MarqueeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnounce = null;
  }
}
