/*
 * Connects GiftDetailsActivity's title and rvDollDetail fields to their views, looked up by id in
 * the window's decor view, and clears them in unbind. The lookups are required, so a missing id or
 * a view of the wrong type fails as soon as binding runs instead of later as a null field.
 */
package com.dorsavik.ukaka.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class GiftDetailsActivity_ViewBinding implements Unbinder {
  private GiftDetailsActivity target;

  @UiThread
  public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvDollDetail = Utils.findRequiredViewAsType(source, R.id.rv_doll_detail, "field 'rvDollDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailsActivity target = this.target;
    // Because target is nulled right after this check, unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvDollDetail = null;
  }
}
