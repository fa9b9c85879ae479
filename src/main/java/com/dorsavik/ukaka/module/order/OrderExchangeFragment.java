/*
 * Hosts a tabbed order list: a ViewPager whose pages come from MyViewPageAdapter, one per title,
 * and a MagicIndicator tab strip kept in step with the pager. onViewCreated creates the adapter,
 * adds the page listener and then builds the indicator, whose tab clicks and helper both act on
 * the pager. Selecting a page, calling handlerSwitch, or receiving the order-list flush event
 * makes the matching page fragments call refreshOnTypeChanged. EventBus registration lasts only
 * while the fragment's view exists.
 */
package com.dorsavik.ukaka.module.order;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.view.HalfIndicator;
import com.dorsavik.ukaka.view.KindTitleView;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OrderExchangeFragment extends CompatFragment {

  public Unbinder unbinder6;
  @BindView(R.id.indicator)
  public MagicIndicator indyStatus;
  @BindView(R.id.view_pager)
  public ViewPager orderPager;
  /**
   * Five titles; their count sets the adapter's page count, the indicator's tab count and which
   * tab gets end padding.
   */
  public String[] tabTitles = new String[]{"全部", "待发货", "待收货","已重发","已完成"};
  /**
   * Null until onViewCreated; the page listener, handlerSwitch and the event handler all use it.
   */
  public MyViewPageAdapter pageAdapter;
  public int tabIndex = 0;
  public int prevIndex = 0;
  public int maxTabs = 4;
  public int maxVisible = 4;
  public View rootView;

  public static OrderExchangeFragment newInstance() {
    Bundle args = new Bundle();
    OrderExchangeFragment fragment = new OrderExchangeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * On selection, the adapter's cached fragment for that position is fetched (created if absent)
   * and told to refresh.
   */
  public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      pageAdapter.getItem(position).refreshOnTypeChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  };

  public final void setupIndicator() {
    CommonNavigator navigator = new CommonNavigator(getContext());
    navigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return tabTitles.length;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        HalfIndicator indicator = new HalfIndicator(context);
        Resources res = context.getResources();
        indicator.setLineHeight(res.getDimension(R.dimen.s5));
        indicator.setRoundRadius(res.getDimension(R.dimen.s15));
        indicator.setYOffset(res.getDimension(R.dimen.s7));
        return indicator;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        KindTitleView simplePagerTitleView = new KindTitleView(getActivity(), index);
        simplePagerTitleView.getTextView().setText(tabTitles[index]);
        simplePagerTitleView.setUseBold(true);
        simplePagerTitleView.setUseGrandient(true);
        // Outer padding goes on the strip's outside edges and inner padding between tabs. With
        // five titles, index 0 gets (outer, inner), index 4 gets (inner, outer), and indexes 1 to
        // 3 get (inner, inner).
        int paddingStart = APPUtils.getWidth(context, 6.1f);
        int paddingIner = APPUtils.getWidth(context, 5.2f);
        int paddingEnd = paddingStart;
        if (index == 0) {
          simplePagerTitleView.getTextView().setPadding(paddingStart, 0, paddingIner, 0);
        } else if (index == tabTitles.length - 1) {
          simplePagerTitleView.getTextView().setPadding(paddingIner, 0, paddingEnd, 0);
        } else {
          simplePagerTitleView.getTextView().setPadding(paddingIner, 0, paddingIner, 0);
        }
        simplePagerTitleView.setNormalSize(context.getResources().getDimension(R.dimen.s13));
        simplePagerTitleView.setSelectedSize(context.getResources().getDimension(R.dimen.s14));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_2C2C2C));
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c_999999));
        // Tapping a title moves the pager, and the resulting selection triggers the refresh in
        // pageChangeListener. Tapping the tab already shown fires no selection, so it does not
        // refresh.
        simplePagerTitleView.setOnClickListener(v -> selectPage(index,v));
        return simplePagerTitleView;
      }

      private void selectPage(int index, View view) {
        orderPager.setCurrentItem(index);
      }
    });
    indyStatus.setNavigator(navigator);
    // Forwards pager scrolls and selections to the indicator, so the strip follows swipes as well
    // as taps.
    ViewPagerHelper.bind(indyStatus, orderPager);
  }

  @Override
  public int getLayoutId() {
    return R.layout.frag_grab_doll;
  }


  /**
   * Refreshes only the first page's fragment, creating it through the adapter if it was not built
   * yet.
   */
  public void handlerSwitch(){
    pageAdapter.getItem(0).refreshOnTypeChanged();
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Registered here and unregistered in onDestroyView, so events reach this fragment only while
    // it has a view.
    EventBus.getDefault().register(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * EventBus delivers posted Integer events here on the main thread. Only EVENT_FLUSH_ORDER_LIST
   * is handled; it refreshes pages 0 and 1 and leaves the other tabs as they are.
   */
  public void onEventMainThread(Integer what){
    if (what.intValue() == MyConstants.EVENT_FLUSH_ORDER_LIST){
      pageAdapter.getItem(0).refreshOnTypeChanged();
      pageAdapter.getItem(1).refreshOnTypeChanged();
    }
  }

  @Override
  public void onEventMainThread(MsgEvent msg) {
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    pageAdapter = new MyViewPageAdapter(getChildFragmentManager(), tabTitles);
    orderPager.setAdapter(pageAdapter);
    orderPager.addOnPageChangeListener(pageChangeListener);
    // Built last, once the adapter is set, since the indicator's helper and tab clicks act on
    // orderPager.
    setupIndicator();
  }

}
