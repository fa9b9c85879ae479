/*
 * Shows the user's coupons in three swipeable tabs, one CouponFragment per tab, with a tab strip
 * kept in step with the pager. initData fills the tab titles first and only then builds the strip
 * and the pager, because both read the title count. notifyTitleNum stores per-tab counts and
 * redraws the strip. reqAdService fetches an ad, keeps the first one in adInfo for the list
 * adapter to read, and asks the first tab's fragment to show it. A corner button opens the
 * exchange web page.
 */
package com.dorsavik.ukaka.module.coupon;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdLiteral;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.CouponEntity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.view.HalfIndicator;
import com.dorsavik.ukaka.view.HomePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.indy)
    public MagicIndicator mIndy;
    @BindView(R.id.vp_coupon)
    public ViewPager      mVp;
    @BindView(R.id.iv_exchange)
    public ImageView      ivExchange;

    public List<String> tabTitles = new ArrayList<>();
    /**
     * Per-tab counts in tab order (unused, used, expired); notifyTitleNum writes them.
     */
    public int[]        tabCounts = new int[]{0, 0, 0};

    /**
     * First ad from the last successful ad request. It is null until one arrives, and the coupon
     * list adapter reads it for its empty-list banner.
     */
    public AdServiceInfo.AdServiceInnerInfo adInfo;

    @Override
    public int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData() {
        setTitle(R.string.coupon);

        // Title order fixes the tab index (0 usable, 1 used, 2 invalid), and that index is what
        // CouponFragment.newInstance receives.
        tabTitles.add(getResources().getString(R.string.tab_do));
        tabTitles.add(getResources().getString(R.string.tab_doed));
        tabTitles.add(getResources().getString(R.string.tab_Invalid));

        // This must come after the titles. The navigator and the pager adapter both size
        // themselves from tabTitles, and an empty list would give the adapter a zero-length
        // fragment array, so every getItem would throw.
        initIndicator();
        ivExchange.setOnClickListener(this::openExchange);
    }

    private void openExchange(View view) {
        WebViewActivity.toWebView(this, AppConfig.EXCHANGE_URL);
    }

    /**
     * A null result is ignored, so the previous counts stay. notifyDataSetChanged makes the
     * navigator rebuild its title and indicator views.
     */
    public void notifyTitleNum(CouponEntity.DataBean dataBean) {
        if (dataBean == null) return;
        tabCounts[0] = dataBean.getNouse();
        tabCounts[1] = dataBean.getUsed();
        tabCounts[2] = dataBean.getExpire();
        mIndy.getNavigator().notifyDataSetChanged();
    }

    public final void initIndicator() {
        CommonNavigator mNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // them scroll.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Indicator sizes come from dimension resources in pixels, so they scale with
                // screen density.
                HalfIndicator indicator = new HalfIndicator(context);
                Resources r = context.getResources();
                indicator.setLineHeight(r.getDimension(R.dimen.s5));
                indicator.setRoundRadius(r.getDimension(R.dimen.s15));
                indicator.setYOffset(r.getDimension(R.dimen.s7));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePagerTitleView routerPagerTitleView = new HomePagerTitleView(context);
                routerPagerTitleView.setNormalColor(0xFFBCBBC3);
                routerPagerTitleView.setSelectedColor(0xFF353535);
                TextView titleView = routerPagerTitleView.getTextView();
                titleView.setText(tabTitles.get(index));
                // The size resource is already converted to pixels, so the unit is given as pixels
                // to avoid scaling it a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s16));
                routerPagerTitleView.setUseBold(true);
                routerPagerTitleView.setManScale(0.7777778f);
                // Tapping a title only moves the pager; the indicator follows through the binding
                // made by ViewPagerHelper below.
                titleView.setOnClickListener(v -> selectTab(index, v));
                return routerPagerTitleView;
            }

            private void selectTab(int index, View v) {
                mVp.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return tabTitles.size();
            }

        });
        mIndy.setNavigator(mNavigator);
        // With three pages, a limit of two keeps every tab's fragment alive, so switching tabs
        // does not rebuild a list.
        mVp.setOffscreenPageLimit(2);
        mVp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        ViewPagerHelper.bind(mIndy, mVp);

    }

    public class MyAdapter extends FragmentPagerAdapter {

        /**
         * Cache of created fragments, sized by getCount when the adapter is built; any tab added
         * to tabTitles later would index past its end.
         */
        public Fragment[] fragments = new Fragment[getCount()];

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Creates each tab's fragment once and returns the same instance after that; the tab
            // index is passed to newInstance.
            if (fragments[i] == null) {
                fragments[i] = CouponFragment.newInstance(i);
            }
            return fragments[i];
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }
    }

    public void reqAdService() {
        App.adServiceRetrofit.create(DollService.class)
                .reqAdService("ukk", AdLiteral.Position.Coupon.ordinal(), AdLiteral.Scene.Page.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> t, int max) {
                        // Data is read only when max is positive; otherwise the response is
                        // ignored and adInfo keeps its old value.
                        if (max > 0) {
                            List<AdServiceInfo.AdServiceInnerInfo> adInfos = t.data.adList;
                            if (adInfos != null && !adInfos.isEmpty()) {
                                adInfo = adInfos.get(0);
                                // instantiateItem at position 0 returns the fragment already held
                                // by the fragment manager when present, so the banner is refreshed
                                // on the live first page. The cast assumes getItem(0) yields a
                                // CouponFragment.
                                CouponFragment fragment = (CouponFragment) mVp.getAdapter().instantiateItem(mVp, 0);
                                fragment.handleAdBanner();
                            }
                        }
                    }
                });
    }
}
