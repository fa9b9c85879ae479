/*
 * Connects DollGoalNoticeFragment's three view fields and its anchor click handler to views found
 * under a given root view. unbind reverses this by clearing the fields and the click listener.
 */
package com.dorsavik.ukaka.module.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

public class DollGoalNoticeFragment_ViewBinding implements Unbinder {
  public DollGoalNoticeFragment target;

  public View anchorView;

  @UiThread
  public DollGoalNoticeFragment_ViewBinding(final DollGoalNoticeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method, if the id is absent or the view has another
    // type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.dollFrame = Utils.findRequiredViewAsType(source, R.id.doll_frame, "field 'dollFrame'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.anchor, "method 'onViewClicked'");
    anchorView = view;
    // Clicks are debounced before reaching onViewClicked, so rapid repeated taps do not open the
    // room twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DollGoalNoticeFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.dollFrame = null;

    // Removing the listener drops the anchor view's reference to the fragment through the click
    // callback.
    anchorView.setOnClickListener(null);
    anchorView = null;
  }
}
