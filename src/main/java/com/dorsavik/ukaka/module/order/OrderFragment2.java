/*
 * Hosts a one-tab order pager. onCreate builds MyAdapter with the position given to newInstance.
 * onViewCreated builds the tab strip, attaches the adapter and a page listener, then posts a move
 * to page 0. MyAdapter creates and caches a single OrderGrabFragment and passes that position on
 * to it. Because getItem returns the cached instance, the listener reaches the fragment the pager
 * shows and calls its handlerSwitch when that page is selected.
 */
package com.dorsavik.ukaka.module.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.KindTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OrderFragment2 extends CompatFragment {
    public Unbinder unbinder4;
    public int jumpPosition;
    public int pendingPosition;
    public MyAdapter pagerAdapter;
    @BindView(R.id.toolbar)
    public AutoToolbar toolbar;
    @BindView(R.id.indy_state)
    public MagicIndicator mIndicator;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    /**
     * Only onPageSelected does work. It asks the adapter for the page each time instead of keeping
     * a reference, so it relies on MyAdapter.getItem returning its cached fragment.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Fragment item = pagerAdapter.getItem(position);
            if (item instanceof OrderGrabFragment) {
                // pendingPosition is reset first. handlerSwitch then makes the grab fragment
                // refresh its first inner page through that fragment's own adapter.
                pendingPosition = 0;
                ((OrderGrabFragment) item).handlerSwitch();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The position is kept in a field on this instance. The arguments Bundle stays empty, so
     * onCreate sees the value only on this same object.
     */
    public static OrderFragment2 newInstance(int position) {
        Bundle args = new Bundle();
        OrderFragment2 fragment = new OrderFragment2();
        fragment.jumpPosition = position;
        fragment.setArguments(args);
        return fragment;
    }

    public final void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title, matching MyAdapter's single entry.
                return 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                KindTitleView titleView = new KindTitleView(context, R.layout.ac_title_indicator, index);
                // The title text comes from pagerAdapter, which onCreate builds, so this needs
                // onCreate to have run before the navigator asks for titles.
                titleView.getTextView().setText(pagerAdapter.getPageTitle(index));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_2C2C2C));
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.c_999999));
                titleView.setUseGrandient(true);
                // Tapping a title moves mViewPager to that index. ViewPagerHelper.bind below keeps
                // the strip in step when the pager is swiped instead.
                titleView.setOnClickListener(view -> {
                    selectPage(index, view) ;
                });
                return  titleView;
            }

            private void selectPage(int position, View view) {
                    mViewPager.setCurrentItem(position);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With null, the navigator gets no indicator view to draw under the title.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_order_list_2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance with the child fragment manager, so the grab fragment
        // is managed as a child of this fragment.
        pagerAdapter = new MyAdapter(getChildFragmentManager(), jumpPosition);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initIndicator();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // post queues the move to page 0 on the main thread, so it runs after onViewCreated
        // returns and after the adapter and listener are attached.
        mViewPager.post(() -> resetPagerPosition());
    }

    private void resetPagerPosition() {
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static class MyAdapter extends FragmentPagerAdapter {
        public String[] titles = {"娃娃订单" };
        /**
         * One slot per title, so the array length always equals titles.length. A null slot means
         * that page has not been requested yet.
         */
        public Fragment[] fragments = new Fragment[titles.length];
        public int jumpPosition;

        public MyAdapter(FragmentManager fm, int jump_pos) {
            super(fm);
            jumpPosition = jump_pos;
        }

        @Override
        public Fragment getItem(int position) {
            // Repeated calls return the instance already made. Only index 0 has a factory, and
            // other indexes would return null, but getCount keeps the pager at one page.
            if (fragments[position] != null) return fragments[position];
            if (position == 0) {
                fragments[position] = OrderGrabFragment.newInstance(jumpPosition);
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[0];
        }
    }
}
