/*
 * Connects the pay dialog's layout to its fields and click handler. The constructor looks up each
 * view by id inside the given root view and stores it on the dialog. For the clickable views it
 * also keeps its own reference and attaches a debouncing click listener that forwards to the
 * dialog. unbind reverses this: it clears the dialog's fields and detaches every listener it
 * attached, and it may be called only once per binding.
 */
package com.dorsavik.ukaka.module.charge;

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

public class PayDialog_ViewBinding implements Unbinder {
    /**
     * Dialog that receives the views; unbind sets it to null, and that null is how a second unbind
     * is detected.
     */
    public PayDialog target;

    /**
     * Clickable views are kept here as well as on the dialog, so unbind can still remove their
     * listeners after the dialog's fields are nulled; the pay button has no dialog field, so this
     * set holds its only reference.
     */
    public View viewBnWx;

    public View viewBnAli;

    public View viewBnChinaPay;

    public View viewClReduceQuan;

    public View viewClChargeQuan;

    public View viewClMore;

    public View viewBnPay;

    /**
     * Runs on the main thread because it touches views. Each lookup fails with an error carrying
     * its description string if the id is missing from source, so the layout must contain every id
     * listed here.
     */
    @UiThread
    public PayDialog_ViewBinding(final PayDialog target, View source) {
        this.target = target;

        View view;
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // A view that is both a field and a click source is looked up once as a plain View and
        // then cast to the field's type; the cast fails if the layout puts a different widget
        // class at that id.
        view = Utils.findRequiredView(source, R.id.bn_wx, "field 'bnWx' and method 'onViewClicked'");
        target.bnWx = Utils.castView(view, R.id.bn_wx, "field 'bnWx'", LinearLayout.class);
        viewBnWx = view;
        // The debouncing listener drops a click that arrives while a previous click is still being
        // handled, so a quick double tap does not run the handler twice. Passing the view lets the
        // dialog's shared handler tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        view = Utils.findRequiredView(source, R.id.bn_china_pay, "field 'bnChinaPay' and method 'onViewClicked'");
        target.bnChinaPay = Utils.castView(view, R.id.bn_china_pay, "field 'bnChinaPay'", LinearLayout.class);
        viewBnChinaPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener, so each is found and cast to its type in one step.
        target.tvQuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_quan_price, "field 'tvQuanPrice'", TextView.class);
        target.tvQuanContent = Utils.findRequiredViewAsType(source, R.id.tv_quan_content, "field 'tvQuanContent'", TextView.class);
        target.llQuan = Utils.findRequiredViewAsType(source, R.id.ll_quan, "field 'llQuan'", LinearLayout.class);
        target.base = Utils.findRequiredViewAsType(source, R.id.base, "field 'base'", ConstraintLayout.class);
        target.tvQuanTips = Utils.findRequiredViewAsType(source, R.id.tv_quan_tips, "field 'tvQuanTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_reduce_quan, "field 'clReduceQuan' and method 'onViewClicked'");
        target.clReduceQuan = Utils.castView(view, R.id.cl_reduce_quan, "field 'clReduceQuan'", ConstraintLayout.class);
        viewClReduceQuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_charge_quan, "field 'clChargeQuan' and method 'onViewClicked'");
        target.clChargeQuan = Utils.castView(view, R.id.cl_charge_quan, "field 'clChargeQuan'", ConstraintLayout.class);
        viewClChargeQuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChargeQuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_charge_quan_price, "field 'tvChargeQuanPrice'", TextView.class);
        target.tvChargeQuanContent = Utils.findRequiredViewAsType(source, R.id.tv_charge_quan_content, "field 'tvChargeQuanContent'", TextView.class);
        target.tvChargeQuanTips = Utils.findRequiredViewAsType(source, R.id.tv_charge_quan_tips, "field 'tvChargeQuanTips'", TextView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.tvCountTips = Utils.findRequiredViewAsType(source, R.id.tv_count_tips, "field 'tvCountTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_more, "field 'clMore' and method 'onViewClicked'");
        target.clMore = Utils.castView(view, R.id.cl_more, "field 'clMore'", ConstraintLayout.class);
        viewClMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stAli = Utils.findRequiredViewAsType(source, R.id.st_ali, "field 'stAli'", ShapeText.class);
        target.tvUnionTips = Utils.findRequiredViewAsType(source, R.id.tv_union_tips, "field 'tvUnionTips'", TextView.class);
        target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        target.tvCostTips = Utils.findRequiredViewAsType(source, R.id.tv_cost_tips, "field 'tvCostTips'", TextView.class);
        // The pay button is bound only for its click: its description names no field, and the
        // dialog gets no reference to it.
        view = Utils.findRequiredView(source, R.id.bn_pay, "method 'onViewClicked'");
        viewBnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other clickable views, this calls the dialog's no-argument
                // onViewClicked overload, so the pay action does not depend on which view was
                // tapped.
                target.onViewClicked();
            }
        });
    }

    /**
     * The target is copied to a local and the field is nulled before clearing, so a repeat call
     * fails at the check instead of clearing twice. Subclasses that override this must call it,
     * since it is marked CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.bnWx = null;
        target.bnAli = null;
        target.bnChinaPay = null;
        target.tvQuanPrice = null;
        target.tvQuanContent = null;
        target.llQuan = null;
        target.base = null;
        target.tvQuanTips = null;
        target.clReduceQuan = null;
        target.clChargeQuan = null;
        target.tvChargeQuanPrice = null;
        target.tvChargeQuanContent = null;
        target.tvChargeQuanTips = null;
        target.tvCountdown = null;
        target.tvCountTips = null;
        target.clMore = null;
        target.stAli = null;
        target.tvUnionTips = null;
        target.ivReduce = null;
        target.tvCostTips = null;

        // Each anonymous listener holds the dialog, so leaving them attached would keep the dialog
        // reachable from views that may outlive it.
        viewBnWx.setOnClickListener(null);
        viewBnWx = null;
        viewBnAli.setOnClickListener(null);
        viewBnAli = null;
        viewBnChinaPay.setOnClickListener(null);
        viewBnChinaPay = null;
        viewClReduceQuan.setOnClickListener(null);
        viewClReduceQuan = null;
        viewClChargeQuan.setOnClickListener(null);
        viewClChargeQuan = null;
        viewClMore.setOnClickListener(null);
        viewClMore = null;
        viewBnPay.setOnClickListener(null);
        viewBnPay = null;
    }
}
