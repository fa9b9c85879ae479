/*
 * Binds the activity's views and click handlers in ButterKnife's style. The constructor looks up
 * each required view under the given root, casts it into the activity's field and routes four
 * clickable views to onViewClicked. It keeps references to those clickable views so that unbind
 * can remove their listeners, and unbind nulls every field it set. A binder is meant for one bind
 * followed by a single unbind.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.ShapeText;

public class DollsRecordActivity_ViewBinding implements Unbinder {
    private DollsRecordActivity target;

    private View appealRecordView;
    private View welfareImageView;
    private View welfareButtonView;
    private View welfareCloseView;

    @UiThread
    public DollsRecordActivity_ViewBinding(DollsRecordActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DollsRecordActivity_ViewBinding(final DollsRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing under source,
        // so every bound id must exist in the inflated layout.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_appeal_record, "field 'tvAppealRecord' and method 'onViewClicked'");
        target.tvAppealRecord = Utils.castView(view, R.id.tv_appeal_record, "field 'tvAppealRecord'", TextView.class);
        appealRecordView = view;
        // DebouncingOnClickListener drops further clicks on any bound view until its posted
        // re-enable runs; this comes on top of the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
        target.rlAppeal = Utils.findRequiredViewAsType(source, R.id.rl_appeal, "field 'rlAppeal'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.clWelfare = Utils.findRequiredViewAsType(source, R.id.cl_welfare, "field 'clWelfare'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_welfare, "field 'ivWelfare' and method 'onViewClicked'");
        target.ivWelfare = Utils.castView(view, R.id.iv_welfare, "field 'ivWelfare'", ImageView.class);
        welfareImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWelfareBg = Utils.findRequiredView(source, R.id.iv_welfare_bg, "field 'ivWelfareBg'");
        target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tvWelfare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.st_welfare, "field 'stWelfare' and method 'onViewClicked'");
        target.stWelfare = Utils.castView(view, R.id.st_welfare, "field 'stWelfare'", ShapeText.class);
        welfareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close button has no field; it is kept only so that unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_welfare_close, "method 'onViewClicked'");
        welfareCloseView = view;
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
        DollsRecordActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mSwipeRefreshLayout = null;
        target.tvAppealRecord = null;
        target.tvAppeal = null;
        target.rlAppeal = null;
        target.tvTitle = null;
        target.clWelfare = null;
        target.ivWelfare = null;
        target.ivWelfareBg = null;
        target.tvWelfare = null;
        target.stWelfare = null;

        // Removing the listeners stops the views from holding on to the activity.
        appealRecordView.setOnClickListener(null);
        appealRecordView = null;
        welfareImageView.setOnClickListener(null);
        welfareImageView = null;
        welfareButtonView.setOnClickListener(null);
        welfareButtonView = null;
        welfareCloseView.setOnClickListener(null);
        welfareCloseView = null;
    }
}
