/*
 * Copies views from the inflated payment dialog layout into PayExpressDialog's fields and routes
 * clicks on four of them to its onViewClicked handlers. The constructor runs once per inflated
 * view; each required lookup fails with the quoted description if the id is missing or the view
 * has the wrong type. unbind undoes both steps and may run only once. The four saved View fields
 * keep the clickable views reachable after the target's fields are cleared.
 */
package com.dorsavik.ukaka.module.doll;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public class PayExpressDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  public PayExpressDialog target;

  /**
   * Kept apart from target.bnWx so unbind can still detach this view's listener.
   */
  public View viewBnWx;

  public View viewBnAli;

  public View viewBnChinaPay;

  public View viewBnPay;

  @UiThread
  public PayExpressDialog_ViewBinding(final PayExpressDialog target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bn_wx, "field 'bnWx' and method 'onViewClicked'");
    target.bnWx = Utils.castView(view, R.id.bn_wx, "field 'bnWx'", LinearLayout.class);
    viewBnWx = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a fast double tap on a pay option is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can tell WeChat, Alipay and China
        // Pay apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_ali, "field 'bnAli' and method 'onViewClicked'");
    target.bnAli = Utils.castView(view, R.id.bn_ali, "field 'bnAli'", ConstraintLayout.class);
    viewBnAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vWxLine = Utils.findRequiredView(source, R.id.v_wx_line, "field 'vWxLine'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.clMore = Utils.findRequiredViewAsType(source, R.id.cl_more, "field 'clMore'", ConstraintLayout.class);
    target.stAli = Utils.findRequiredViewAsType(source, R.id.st_ali, "field 'stAli'", ShapeText.class);
    view = Utils.findRequiredView(source, R.id.bn_china_pay, "field 'bnChinaPay' and method 'onViewClicked'");
    target.bnChinaPay = Utils.castView(view, R.id.bn_china_pay, "field 'bnChinaPay'", LinearLayout.class);
    viewBnChinaPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    // The pay button has no field in the dialog; this saved reference is the only handle to it,
    // used to remove its listener.
    view = Utils.findRequiredView(source, R.id.bn_pay, "method 'onViewClicked'");
    viewBnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, a separate handler from the one the three payment
        // options share.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayExpressDialog target = this.target;
    // A second unbind call throws here instead of clearing an already cleared dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.bnWx = null;
    target.bnAli = null;
    target.vWxLine = null;
    target.tvTips = null;
    target.title = null;
    target.ivAlipay = null;
    target.ivWx = null;
    target.clMore = null;
    target.stAli = null;
    target.bnChinaPay = null;
    target.ivReduce = null;

    // Listeners are removed through the saved views because the target's fields were nulled above
    // and bn_pay never had one.
    viewBnWx.setOnClickListener(null);
    viewBnWx = null;
    viewBnAli.setOnClickListener(null);
    viewBnAli = null;
    viewBnChinaPay.setOnClickListener(null);
    viewBnChinaPay = null;
    viewBnPay.setOnClickListener(null);
    viewBnPay = null;
  }
}
