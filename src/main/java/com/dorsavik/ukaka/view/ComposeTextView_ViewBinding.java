/*
 * Binds a ComposeTextView's two text views at construction and clears them again on unbind; each
 * binder can be unbound only once.
 */
package com.dorsavik.ukaka.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

/**
 * ButterKnife binder that fills tvLeft and tvRight; a missing or wrongly typed view throws.
 */
public class ComposeTextView_ViewBinding implements Unbinder {
  private ComposeTextView target;

  @UiThread
  public ComposeTextView_ViewBinding(ComposeTextView target) {
    // The view itself is the root searched for both child ids.
    this(target, target);
  }

  @UiThread
  public ComposeTextView_ViewBinding(ComposeTextView target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComposeTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    // After unbind the target's fields are null, so code reading them later must check first.
    target.tvLeft = null;
    target.tvRight = null;
  }
}
