/*
 * Shows a room's details as three swipeable pages under a tab strip. initData reads the RoomInfo
 * passed in the launching Intent and builds the three page fragments into a SparseArray keyed by
 * position. It hands that array to the pager adapter, then setUpIndicator builds the tab titles
 * and underline and binds them to the ViewPager. The titles array is shared state: it supplies the
 * tab labels and the page count for both the adapter and the navigator, so it must stay in step
 * with the fragments array. initData dereferences viewpager, so the view binding must have filled
 * it first.
 */
package com.dorsavik.ukaka.module.live;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.view.KindTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 娃娃房间详情
 */
public class WaWaRoomDetailActivity extends BaseActivity {

    /**
     * Filled by the view binding class from R.id.indicator, and set back to null by its unbind.
     */
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * Tab labels in page order. Its length is the page count for both the adapter and the
     * navigator, so index i here must match key i in fragments.
     */
    public String[] titles = new String[]{"娃娃详情", "抓中记录", "用户须知"};

    /**
     * Page fragments keyed by position; every position below titles.length needs an entry here.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();
    public MyAdapter adapter;
    public EnterRoomInfo.RoomInfo roomInfo;

    @Override
    public void initData() {
        // Null when the launching Intent carries no "data" extra. The value is passed unchanged to
        // the details page, the only page that receives it.
        roomInfo = (EnterRoomInfo.RoomInfo)getIntent().getSerializableExtra("data");
        fragments.put(0, DollsDetailsFragment.newInstance(roomInfo));
        fragments.put(1, DollsCatchRecordFragment.newInstance());
        fragments.put(2, UserKnowFragment.newInstance());
        // The adapter keeps a reference to this same SparseArray instance.
        adapter = new MyAdapter(fragments, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        setUpIndicator();
    }

    public final void setUpIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed s20 width rather than the title's
                // width; the next lines round its ends and offset it vertically by s7.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimension(R.dimen.s20));
                indicator.setRoundRadius(getResources().getDimension(R.dimen.s15));
                indicator.setYOffset(getResources().getDimension(R.dimen.s7));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is built from titles by index. Separate normal and selected colors
                // and sizes let the view change its look as its page becomes selected.
                KindTitleView kindTitleView = new KindTitleView(context, index);
                kindTitleView.getTextView().setText(titles[index]);
                kindTitleView.setUseBold(true);
                kindTitleView.setUseGrandient(true);
                kindTitleView.setNormalColor(0xff878787);
                kindTitleView.setSelectedColor(0xff353535);
                kindTitleView.setNormalSize(getResources().getDimension(R.dimen.s15));
                kindTitleView.setSelectedSize(getResources().getDimension(R.dimen.s17));
                kindTitleView.setManScale(0.88235295f);
                // Tapping a title moves the pager to that index; the pager's page change then
                // moves the indicator through the binding below.
                kindTitleView.setOnClickListener((v) -> onTabClicked(index, v));
                return kindTitleView;
            }

            private void onTabClicked(int index, View v) {
                viewpager.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so both swipes and
        // tab taps keep it in sync.
        ViewPagerHelper.bind(indicator, viewpager);
        // Switch pages once so the indicator is laid out correctly on non-full-screen phones
        if (!App.isFullScreenPhone) {
            // Selects page 1 now and posts the return to page 0, so the return runs after the
            // current UI-thread pass; the user still ends on the first page.
            viewpager.setCurrentItem(1);
            viewpager.post(new Runnable() {
                @Override
                public void run() {
                    viewpager.setCurrentItem(0);
                }
            });
        }
    }


    public class MyAdapter extends FragmentPagerAdapter {
        /**
         * Same SparseArray as the activity's fragments field; this field shadows the outer one by
         * name.
         */
        public SparseArray<Fragment> fragments;

        public MyAdapter(SparseArray<Fragment> fragments, @NonNull FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The count comes from titles, not from fragments, so the two must have the same size.
            return titles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
            // It returns the instance built in initData rather than creating a new one.
            return fragments.get(position);
        }
    }


    @Override
    public int getContentView() {
        return R.layout.ac_wawa_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
