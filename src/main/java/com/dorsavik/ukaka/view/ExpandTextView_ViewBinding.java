/*
 * ButterKnife binder that fills ExpandTextView's three view fields from the inflated layout, and
 * clears them again on unbind.
 */
package com.dorsavik.ukaka.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class ExpandTextView_ViewBinding implements Unbinder {
  public ExpandTextView target;

  @UiThread
  public ExpandTextView_ViewBinding(ExpandTextView target) {
    // The views are inflated into the ExpandTextView itself, so it is both the target and the
    // source.
    this(target, target);
  }

  @UiThread
  public ExpandTextView_ViewBinding(ExpandTextView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'mText'", TextView.class);
    target.mExpandText = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mExpandText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.mText = null;
    target.mExpandText = null;
    target.scrollView = null;
  }
}
