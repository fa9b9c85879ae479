/*
 * Binds the dialog's four views and sends clicks on ivCode to onViewClicked(). unbind clears the
 * fields and the listener, and throws IllegalStateException if it is called twice.
 */
package com.dorsavik.ukaka.module.invite;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeView;

public class InviteFaceDialog_ViewBinding implements Unbinder {
    public InviteFaceDialog target;

    /**
     * Held only so unbind can remove the click listener, which keeps a reference to the dialog.
     */
    public View ivCodeView;

    @UiThread
    public InviteFaceDialog_ViewBinding(final InviteFaceDialog target, View source) {
        this.target = target;

        View view;
        target.base = Utils.findRequiredViewAsType(source, R.id.base, "field 'base'", ShapeView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.svBg = Utils.findRequiredViewAsType(source, R.id.sv_bg, "field 'svBg'", ShapeView.class);
        // This one lookup serves both the ivCode field and the click handler, so if the id is
        // missing, binding fails with a message that names both.
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
        target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", CusImageView.class);
        ivCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The dialog's handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFaceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.base = null;
        target.ivHead = null;
        target.svBg = null;
        target.ivCode = null;

        // The listener is detached through the view kept in ivCodeView, which drops the reference
        // it holds to the dialog.
        ivCodeView.setOnClickListener(null);
        ivCodeView = null;
    }
}
