/*
 * Binds the fragment's single danmuLayout field from the fragment's view and clears it on unbind.
 * A second unbind throws IllegalStateException.
 */
package com.dorsavik.ukaka.module.invite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

public class InviteDanmuFragment_ViewBinding implements Unbinder {
    public InviteDanmuFragment target;

    @UiThread
    public InviteDanmuFragment_ViewBinding(InviteDanmuFragment target, View source) {
        this.target = target;

        // Fails if the layout lacks this id or the view there is not an InviteDanmuLayout.
        target.danmuLayout = Utils.findRequiredViewAsType(source, R.id.danmu_layout, "field 'danmuLayout'", InviteDanmuLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteDanmuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.danmuLayout = null;
    }
}
