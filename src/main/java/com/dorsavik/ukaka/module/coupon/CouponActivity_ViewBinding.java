/*
 * Binds CouponActivity's tab strip, pager and exchange button to its fields by id, and unbind
 * clears them; a second unbind throws because the target is already null.
 */
package com.dorsavik.ukaka.module.coupon;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponActivity_ViewBinding implements Unbinder {

    public CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity cp, View target) {
        this.target = cp;

        cp.mIndy = Utils.findRequiredViewAsType(target, R.id.indy, "field 'mIndy'", MagicIndicator.class);
        cp.mVp = Utils.findRequiredViewAsType(target, R.id.vp_coupon, "field 'mVp'", ViewPager.class);
        cp.ivExchange = Utils.findRequiredViewAsType(target, R.id.iv_exchange, "field 'ivExchange'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity cp = this.target;
        if (cp == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cp.mIndy = null;
        cp.mVp = null;
        cp.ivExchange = null;
    }
}
