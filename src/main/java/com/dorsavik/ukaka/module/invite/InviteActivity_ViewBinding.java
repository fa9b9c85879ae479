/*
 * Binds the invite screen's views to fields on InviteActivity and sends clicks from ten of them to
 * its single onViewClicked(View) handler. The constructor looks up each id in the source view
 * tree, casts the view to the field's type and stores it on the target. Clickable views are also
 * kept in this object's own fields, so unbind can later detach their listeners. unbind clears
 * every target field and listener, and it can run only once: a second call throws
 * IllegalStateException.
 */
package com.dorsavik.ukaka.module.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.ShapeText;

public class InviteActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    public InviteActivity target;

    /**
     * These views are held only so unbind can remove their click listeners. ivQuestionView and
     * ivWelfareCloseView have no matching field on the activity, so these are the only references
     * this binding keeps to them.
     */
    public View bnInputCodeView;
    public View ivMakeMoneyView;
    public View clMoneyView;
    public View clUnCompleteView;
    public View clIsCompleteView;
    public View tvInviteNowView;
    public View ivWelfareView;
    public View stWelfareView;
    public View ivQuestionView;
    public View ivWelfareCloseView;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // The window's decor view is the search root, so every id bound below must exist somewhere
        // in the activity's content. A required lookup that finds nothing fails with an exception
        // instead of leaving a field null.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the failure message, and it names both the field
        // and the method that depend on this id.
        view = Utils.findRequiredView(source, R.id.bn_input_code, "field 'bnInputCode' and method 'onViewClicked'");
        // castView checks the view's type. If the layout puts something other than a TextView at
        // this id, binding fails here.
        target.bnInputCode = Utils.castView(view, R.id.bn_input_code, "field 'bnInputCode'", TextView.class);
        bnInputCodeView = view;
        // A debouncing listener drops a click that comes in before the previous click's re-enable
        // has run on the main thread. The flag it uses is shared by all such listeners, so a quick
        // tap on a second view can also be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same method, so the activity has to
                // tell clicks apart by the id of the view it is passed.
                target.onViewClicked(p0);
            }
        });
        // Views that need no listener use findRequiredViewAsType, which does the lookup and the
        // cast in one step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_make_money, "field 'ivMakeMoney' and method 'onViewClicked'");
        target.ivMakeMoney = Utils.castView(view, R.id.iv_make_money, "field 'ivMakeMoney'", ImageView.class);
        ivMakeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivInviteTip = Utils.findRequiredViewAsType(source, R.id.iv_invite_tip, "field 'ivInviteTip'", ImageView.class);
        target.ivMyScoreTip = Utils.findRequiredViewAsType(source, R.id.iv_my_score_tip, "field 'ivMyScoreTip'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_money_desc, "field 'tvMoneyDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_money, "field 'clMoney' and method 'onViewClicked'");
        target.clMoney = Utils.castView(view, R.id.cl_money, "field 'clMoney'", ConstraintLayout.class);
        clMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUnComplete = Utils.findRequiredViewAsType(source, R.id.tv_un_complete, "field 'tvUnComplete'", TextView.class);
        target.tvUnCompleteDesc = Utils.findRequiredViewAsType(source, R.id.tv_un_complete_desc, "field 'tvUnCompleteDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_un_complete, "field 'clUnComplete' and method 'onViewClicked'");
        target.clUnComplete = Utils.castView(view, R.id.cl_un_complete, "field 'clUnComplete'", ConstraintLayout.class);
        clUnCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIsComplete = Utils.findRequiredViewAsType(source, R.id.tv_is_complete, "field 'tvIsComplete'", TextView.class);
        target.tvIsCompleteDesc = Utils.findRequiredViewAsType(source, R.id.tv_is_complete_desc, "field 'tvIsCompleteDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_is_complete, "field 'clIsComplete' and method 'onViewClicked'");
        target.clIsComplete = Utils.castView(view, R.id.cl_is_complete, "field 'clIsComplete'", ConstraintLayout.class);
        clIsCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.clInviteContent = Utils.findRequiredViewAsType(source, R.id.cl_invite_content, "field 'clInviteContent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_invite_now, "field 'tvInviteNow' and method 'onViewClicked'");
        target.tvInviteNow = Utils.castView(view, R.id.tv_invite_now, "field 'tvInviteNow'", ShapeText.class);
        tvInviteNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.clWelfare = Utils.findRequiredViewAsType(source, R.id.cl_welfare, "field 'clWelfare'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_welfare, "field 'ivWelfare' and method 'onViewClicked'");
        target.ivWelfare = Utils.castView(view, R.id.iv_welfare, "field 'ivWelfare'", ImageView.class);
        ivWelfareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type may sit at this id.
        target.ivWelfareBg = Utils.findRequiredView(source, R.id.iv_welfare_bg, "field 'ivWelfareBg'");
        target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tvWelfare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.st_welfare, "field 'stWelfare' and method 'onViewClicked'");
        target.stWelfare = Utils.castView(view, R.id.st_welfare, "field 'stWelfare'", ShapeText.class);
        stWelfareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view only needs a click listener, so it is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
        ivQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_welfare_close, "method 'onViewClicked'");
        ivWelfareCloseView = view;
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
        InviteActivity target = this.target;
        // The target is read and then nulled before any clearing, so a second call throws here
        // rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the views, and any activity code
        // that reads them after unbind gets null.
        target.bnInputCode = null;
        target.toolbar = null;
        target.ivTopIcon = null;
        target.ivMakeMoney = null;
        target.ivInviteTip = null;
        target.ivMyScoreTip = null;
        target.tvMoney = null;
        target.tvMoneyDesc = null;
        target.clMoney = null;
        target.tvUnComplete = null;
        target.tvUnCompleteDesc = null;
        target.clUnComplete = null;
        target.tvIsComplete = null;
        target.tvIsCompleteDesc = null;
        target.clIsComplete = null;
        target.ll1 = null;
        target.ivLine = null;
        target.recycleView = null;
        target.clInviteContent = null;
        target.tvInviteNow = null;
        target.tvInviteCode = null;
        target.clWelfare = null;
        target.ivWelfare = null;
        target.ivWelfareBg = null;
        target.tvWelfare = null;
        target.stWelfare = null;

        // Listeners are removed through the views kept above, because each anonymous listener
        // holds the activity.
        bnInputCodeView.setOnClickListener(null);
        bnInputCodeView = null;
        ivMakeMoneyView.setOnClickListener(null);
        ivMakeMoneyView = null;
        clMoneyView.setOnClickListener(null);
        clMoneyView = null;
        clUnCompleteView.setOnClickListener(null);
        clUnCompleteView = null;
        clIsCompleteView.setOnClickListener(null);
        clIsCompleteView = null;
        tvInviteNowView.setOnClickListener(null);
        tvInviteNowView = null;
        ivWelfareView.setOnClickListener(null);
        ivWelfareView = null;
        stWelfareView.setOnClickListener(null);
        stWelfareView = null;
        ivQuestionView.setOnClickListener(null);
        ivQuestionView = null;
        ivWelfareCloseView.setOnClickListener(null);
        ivWelfareCloseView = null;
    }
}
