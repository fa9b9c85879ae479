/*
 * Wires the views of an AppealActivity to its fields with ButterKnife and routes their events back
 * to the activity. The constructor looks up each required view under a root view and assigns it to
 * a field on the target. It hooks five views to the activity's single onViewClicked(View) through
 * debouncing click listeners, and forwards the reason edit box's afterTextChanged to the activity.
 * Views that carry listeners are also kept in this object's own fields so that unbind() can detach
 * them. unbind() must run at most once; it nulls every field on the target and removes every
 * listener.
 */
package com.dorsavik.ukaka.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

public class AppealActivity_ViewBinding implements Unbinder {
  public AppealActivity target;

  /**
   * The listener-carrying views are held here, not only on the target, because unbind() nulls the
   * target's fields first and still needs these references to detach the listeners.
   */
  public View reasonView;

  /**
   * Kept as a field because removeTextChangedListener only removes the exact watcher instance that
   * was added.
   */
  public TextWatcher reasonWatcher;

  public View reasonEditView;

  public View submitView;

  public View emptyButtonView;

  public View videoView;

  public View videoDelView;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with that id exists under source; the quoted
    // description only names the binding in that error message.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.cvWawa = Utils.findRequiredViewAsType(source, R.id.cv_wawa, "field 'cvWawa'", CusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.tvReasonTip = Utils.findRequiredViewAsType(source, R.id.tv_reason_tip, "field 'tvReasonTip'", TextView.class);
    // The view is found, then cast in a second step, because the same untyped reference is also
    // stored in reasonView and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    reasonView = view;
    // All five click listeners call the same onViewClicked(View), so the activity must tell the
    // views apart by the passed view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_reason, "field 'etReason' and method 'afterTextChanged'");
    target.etReason = Utils.castView(view, R.id.et_reason, "field 'etReason'", EditText.class);
    reasonEditView = view;
    // Only afterTextChanged is forwarded to the activity; the other two TextWatcher callbacks are
    // left as no-ops.
    reasonWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(reasonWatcher);
    target.tvReasonTip2 = Utils.findRequiredViewAsType(source, R.id.tv_reason_tip2, "field 'tvReasonTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.emptyBg = Utils.findRequiredViewAsType(source, R.id.empty_bg, "field 'emptyBg'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'emptyButton' and method 'onViewClicked'");
    target.emptyButton = Utils.castView(view, R.id.empty_button, "field 'emptyButton'", ShapeText.class);
    emptyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_video, "field 'civVideo' and method 'onViewClicked'");
    target.civVideo = Utils.castView(view, R.id.civ_video, "field 'civVideo'", CusImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_del, "field 'ivVideoDel' and method 'onViewClicked'");
    target.ivVideoDel = Utils.castView(view, R.id.iv_video_del, "field 'ivVideoDel'", ImageView.class);
    videoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealActivity target = this.target;
    // A second call throws because target is already null; target is cleared before the fields so
    // this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.cvWawa = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvOrder = null;
    target.tvStatus = null;
    target.bottom = null;
    target.tvReasonTip = null;
    target.tvReason = null;
    target.etReason = null;
    target.tvReasonTip2 = null;
    target.tvSubmit = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.emptyBg = null;
    target.emptyButton = null;
    target.civVideo = null;
    target.ivVideoDel = null;
    target.ivVideoPlay = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity,
    // from views that may outlive the binding.
    reasonView.setOnClickListener(null);
    reasonView = null;
    ((TextView) reasonEditView).removeTextChangedListener(reasonWatcher);
    reasonWatcher = null;
    reasonEditView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    videoDelView.setOnClickListener(null);
    videoDelView = null;
  }
}
