/*
 * Shows five order-status tabs over a child ViewPager. onViewCreated builds MyViewPageAdapter from
 * titles, attaches it and a page listener, builds the tab strip, then moves to the position given
 * to newInstance. Three things call refreshOnTypeChanged on pages the adapter returns: selecting a
 * page, handlerSwitch from the parent pager, and an Integer flush event on EventBus. Event
 * delivery is registered in onCreateView and removed in onDestroyView.
 */
package com.dorsavik.ukaka.module.order;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.view.HalfIndicator;
import com.dorsavik.ukaka.view.HomePagerTitleView;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OrderGrabFragment extends CompatFragment {
    public View rootView;
    public Unbinder unbinder5;
    @BindView(R.id.indicator)
    public MagicIndicator indyStatus;
    @BindView(R.id.view_pager)
    public ViewPager orderPager;
    public MyViewPageAdapter pagerAdapter;
    public String[] titles = {"全部", "待发货", "待收货", "已重发", "已完成"};
    public int selectedPosition = 0;
    public int lastPosition = 0;
    public int pageLimit = 4;
    public int jumpPosition = 0;
    /**
     * A page selected by swipe, tab tap or setCurrentItem is refreshed through the item the
     * adapter returns for its index.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            pagerAdapter.getItem(position).refreshOnTypeChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public static OrderGrabFragment newInstance(int jump_pos) {
        Bundle args = new Bundle();
        OrderGrabFragment fragment = new OrderGrabFragment();
        fragment.jumpPosition = jump_pos;
        fragment.setArguments(args);
        return fragment;
    }

    public final void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per entry in titles, the same array handed to MyViewPageAdapter.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                titleView.setNormalColor(0xFFBCBBC3);
                titleView.setSelectedColor(0xFF353535);
                TextView textView = titleView.getTextView();
                textView.setText(titles[index]);
                int hSpace = APPUtils.getWidth(context, 4.15F);
                int vSpace = APPUtils.getWidth(context, 4.15F);
                // The outer edges take hSpace and the inner edges take vSpace. With five titles,
                // index 0 gets hSpace on the left, index 4 gets hSpace on the right, and indexes 1
                // to 3 get vSpace on both sides. Both values come from the same call, so as
                // written they are equal.
                if (index == 0) {
                    textView.setPadding(hSpace, 0, vSpace, 0);
                } else if (index == titles.length - 1) {
                    textView.setPadding(vSpace, 0, hSpace, 0);
                } else {
                    textView.setPadding(vSpace, 0, vSpace, 0);
                }
                // getDimensionPixelSize already returns pixels, so passing COMPLEX_UNIT_PX keeps
                // the size from being scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s16));
                titleView.setUseBold(true);
                titleView.setManScale(0.77777778f);
                // The click listener is on the text view, so only taps inside that text's bounds
                // and padding switch pages.
                textView.setOnClickListener(view -> {
                    selectPage(index, view) ;
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HalfIndicator indicator = new HalfIndicator(context);
                Resources res = context.getResources();
                // getDimension gives pixel floats for the line height, corner radius and vertical
                // offset passed to HalfIndicator.
                indicator.setLineHeight(res.getDimension(R.dimen.s5));
                indicator.setRoundRadius(res.getDimension(R.dimen.s15));
                indicator.setYOffset(res.getDimension(R.dimen.s7));
                return indicator;
            }

            private void selectPage(int position, View view) {
                orderPager.setCurrentItem(position);
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indyStatus.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indyStatus, orderPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_grab_doll;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here pairs with the unregister call in onDestroyView. greenrobot EventBus
        // finds the onEventMainThread methods by name and calls them on the main thread.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Integer what) {
        // Only pages 0 and 1 are refreshed by the flush event, and any other Integer value does
        // nothing.
        if (what == MyConstants.EVENT_FLUSH_ORDER_LIST) {
            pagerAdapter.getItem(0).refreshOnTypeChanged();
            pagerAdapter.getItem(1).refreshOnTypeChanged();
        }
    }

    @Override
    public void onEventMainThread(MsgEvent msg) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built on every view creation. handlerSwitch and the event handler read
        // this field, so they depend on onViewCreated having run.
        pagerAdapter = new MyViewPageAdapter(getChildFragmentManager(), titles);

        // Keeps two pages on each side alive; for example, at index 0, pages 1 and 2 stay created.
        orderPager.setOffscreenPageLimit(2);
        orderPager.setAdapter(pagerAdapter);
        orderPager.addOnPageChangeListener(pageChangeListener);
        initIndicator();
        // Runs last, so the listener and the strip are already in place. If jumpPosition differs
        // from the current page, onPageSelected refreshes the target page.
        orderPager.setCurrentItem(jumpPosition);
    }

    /**
     * Called from OrderFragment2's page listener. It always refreshes inner page 0, whichever
     * inner tab is showing.
     */
    public void handlerSwitch() {
        pagerAdapter.getItem(0).refreshOnTypeChanged();
    }
}
