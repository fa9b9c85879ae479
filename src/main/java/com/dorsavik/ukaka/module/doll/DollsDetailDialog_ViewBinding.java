/*
 * Fills every view field of the doll detail dialog from source and routes clicks on the commit and
 * go-exchange views to its onViewClicked handler. Each clickable view is found once as a plain
 * View, cast to TextView for the dialog's field, and also stored here. Keeping that copy lets
 * unbind detach the listener after the dialog's fields are nulled. Non-clickable views are looked
 * up and cast in one findRequiredViewAsType call. Any id missing from source makes the constructor
 * throw, and the quoted description names the field in the error. unbind works only once: it nulls
 * the target first, so a second call throws IllegalStateException instead of touching
 * already-cleared fields.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;

public class DollsDetailDialog_ViewBinding implements Unbinder {
  public DollsDetailDialog target;

  /**
   * Holds the commit view for unbind, independent of the dialog's stCommit field.
   */
  public View stCommitView;

  public View stGoExchangeView;

  @UiThread
  public DollsDetailDialog_ViewBinding(final DollsDetailDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view serves as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.st_commit, "field 'stCommit' and method 'onViewClicked'");
    target.stCommit = Utils.castView(view, R.id.st_commit, "field 'stCommit'", TextView.class);
    stCommitView = view;
    // Debounced so a fast double tap cannot open the order screen twice before the dialog
    // dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views need no saved copy, since nulling the dialog's field is all unbind does
    // for them.
    target.spBase = Utils.findRequiredViewAsType(source, R.id.sp_base, "field 'spBase'", Space.class);
    target.tvExpireConvertTips = Utils.findRequiredViewAsType(source, R.id.tv_expire_convert_tips, "field 'tvExpireConvertTips'", TextView.class);
    target.tvExpireConvertContent = Utils.findRequiredViewAsType(source, R.id.tv_expire_convert_content, "field 'tvExpireConvertContent'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvCatchTime = Utils.findRequiredViewAsType(source, R.id.tv_catch_time, "field 'tvCatchTime'", TextView.class);
    target.tvCatchMode = Utils.findRequiredViewAsType(source, R.id.tv_catch_mode, "field 'tvCatchMode'", TextView.class);
    target.tvCatchName = Utils.findRequiredViewAsType(source, R.id.tv_catch_name, "field 'tvCatchName'", TextView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CusImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_change_reason_tips = Utils.findRequiredViewAsType(source, R.id.tv_change_reason_tips, "field 'tv_change_reason_tips'", TextView.class);
    target.tv_change_reason = Utils.findRequiredViewAsType(source, R.id.tv_change_reason, "field 'tv_change_reason'", TextView.class);
    target.tvGkTips = Utils.findRequiredViewAsType(source, R.id.tv_gk_tips, "field 'tvGkTips'", TextView.class);
    target.tvExchangedName = Utils.findRequiredViewAsType(source, R.id.tv_exchanged_name, "field 'tvExchangedName'", TextView.class);
    // The go-exchange view follows the same find, cast and save pattern as the commit view.
    view = Utils.findRequiredView(source, R.id.st_go_exchange, "field 'stGoExchange' and method 'onViewClicked'");
    target.stGoExchange = Utils.castView(view, R.id.st_go_exchange, "field 'stGoExchange'", TextView.class);
    stGoExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWawaState = Utils.findRequiredViewAsType(source, R.id.tv_wawa_state, "field 'tvWawaState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field makes the null check reject a repeated
    // call.
    DollsDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stCommit = null;
    target.spBase = null;
    target.tvExpireConvertTips = null;
    target.tvExpireConvertContent = null;
    target.tvCommitTime = null;
    target.tvCatchTime = null;
    target.tvCatchMode = null;
    target.tvCatchName = null;
    target.cvAvatar = null;
    target.tvStatus = null;
    target.tv_change_reason_tips = null;
    target.tv_change_reason = null;
    target.tvGkTips = null;
    target.tvExchangedName = null;
    target.stGoExchange = null;
    target.tvWawaState = null;

    // Listeners are detached through the saved references, because the dialog's stCommit and
    // stGoExchange were nulled just above.
    stCommitView.setOnClickListener(null);
    stCommitView = null;
    stGoExchangeView.setOnClickListener(null);
    stGoExchangeView = null;
  }
}
