/*
 * Connects the fragment's annotated view fields to views found by id in an inflated layout, and
 * later clears them. The constructor looks up each of the thirteen views in source and assigns it
 * to the matching field. Butterknife's findRequired helpers throw if a view is missing or has the
 * wrong type. unbind nulls every field and can run only once.
 */
package com.dorsavik.ukaka.module.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.LoopViewPager;
import com.yc.cn.ycbannerlib.gallery.GalleryRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeBannerFrag_ViewBinding implements Unbinder {
    public HomeBannerFrag target;

    @UiThread
    public HomeBannerFrag_ViewBinding(HomeBannerFrag target, View source) {
        this.target = target;

        target.bannerSmall = Utils.findRequiredViewAsType(source, R.id.banner_small, "field 'bannerSmall'", LoopViewPager.class);
        target.rvActions = Utils.findRequiredViewAsType(source, R.id.rv_actions, "field 'rvActions'", RecyclerView.class);
        target.bannerLarge = Utils.findRequiredViewAsType(source, R.id.banner_large, "field 'bannerLarge'", GalleryRecyclerView.class);
        target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", MagicIndicator.class);
        // These views are stored as plain View objects, so no type check is done for them.
        target.vWave = Utils.findRequiredView(source, R.id.v_wave, "field 'vWave'");
        target.corner = Utils.findRequiredView(source, R.id.corner, "field 'corner'");
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
        target.hotFrame = Utils.findRequiredViewAsType(source, R.id.hot_frame, "field 'hotFrame'", LinearLayout.class);
        target.cornerCatch = Utils.findRequiredView(source, R.id.corner_catch, "field 'cornerCatch'");
        target.vWaveCatch = Utils.findRequiredView(source, R.id.v_wave_catch, "field 'vWaveCatch'");
        target.rvNewcomerArea = Utils.findRequiredViewAsType(source, R.id.rv_newcomer_area, "field 'rvNewcomerArea'", RecyclerView.class);
        target.consNewcomerSign = Utils.findRequiredView(source, R.id.cons_newcomer_sign, "field 'consNewcomerSign'");
        target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CusImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBannerFrag target = this.target;
        // A second unbind call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so once the fields are nulled no further unbind can
        // run.
        this.target = null;

        // Every view field is nulled so the fragment no longer holds references to views from this
        // layout.
        target.bannerSmall = null;
        target.rvActions = null;
        target.bannerLarge = null;
        target.bannerIndicator = null;
        target.vWave = null;
        target.corner = null;
        target.rvHot = null;
        target.hotFrame = null;
        target.cornerCatch = null;
        target.vWaveCatch = null;
        target.rvNewcomerArea = null;
        target.consNewcomerSign = null;
        target.civImg = null;
    }
}
