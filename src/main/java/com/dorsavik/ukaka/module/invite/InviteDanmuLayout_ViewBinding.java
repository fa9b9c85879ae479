/*
 * Binds tvContent inside an InviteDanmuLayout and clears it on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.dorsavik.ukaka.module.invite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class InviteDanmuLayout_ViewBinding implements Unbinder {
    public InviteDanmuLayout target;

    @UiThread
    public InviteDanmuLayout_ViewBinding(InviteDanmuLayout target) {
        // The layout inflates its content into itself, so the layout itself is the search root.
        this(target, target);
    }

    @UiThread
    public InviteDanmuLayout_ViewBinding(InviteDanmuLayout target, View source) {
        this.target = target;

        // Fails if the inflated content has no TextView with this id.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteDanmuLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
