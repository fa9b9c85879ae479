/*
 * Shows three doll pages in a ViewPager with a scrollable MagicIndicator title strip above it.
 * initData builds the cached-fragment adapter and attaches it first, then setUpIndicator creates
 * one title per entry in titles. ViewPagerHelper keeps the strip and the pager in step while
 * swiping. Tapping a title changes the pager's current item, and the strip follows through that
 * same binding. The order of titles must match the adapter's page order, where index 1 is the chip
 * page.
 */
package com.dorsavik.ukaka.module.doll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.view.HalfIndicator;
import com.dorsavik.ukaka.view.KindTitleView;
import com.dorsavik.ukaka.view.ShapeText;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.jetbrains.annotations.NotNull;

public class DollActivity extends BaseActivity {

  @BindView(R.id.indicator)
  public MagicIndicator indicator;
  @BindView(R.id.viewpager)
  public ViewPager viewpager;
  @BindView(R.id.sp_left)
  public ShapeText spLeft;
  @BindView(R.id.sp_right)
  public ShapeText spRight;
  public int pendingCount = 0;
  public int lastPosition = 0;
  public int flags = 0;
  /**
   * Three titles for three adapter pages. The navigator's count comes from this array, but the
   * adapter's count comes from its own fragment array, so the two lengths must stay equal.
   */
  public String[] titles = {"寄存娃娃", "碎片娃娃", "全部娃娃"};

  @Override
  public int getContentView() {
    return R.layout.act_doll;
  }

  @Override
  public void initData() {
    MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
    // A limit of 3 on a 3-page pager keeps every visited page alive, so switching tabs does not
    // recreate fragments.
    viewpager.setOffscreenPageLimit(titles.length);
    viewpager.setAdapter(adapter);
    // Runs after setAdapter so the pager already has its pages when ViewPagerHelper binds the
    // indicator to it.
    setUpIndicator();
  }

  public final void setUpIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator(this);
    // Without adjust mode, titles keep their own width and the strip can scroll instead of
    // splitting the width evenly.
    commonNavigator.setAdjustMode(false);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return titles.length;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        KindTitleView kindTitleView =
          new KindTitleView(context, R.layout.ac_title_indicator_extend, index);
        int startPadding = getResources().getDimensionPixelSize(R.dimen.s16);
        int endPadding = getResources().getDimensionPixelSize(R.dimen.s16);
        // The normal and selected sizes are equal, so only the colour changes when a title is
        // selected.
        kindTitleView.setNormalSize(App.mContext.getResources().getDimension(R.dimen.s14));
        kindTitleView.setSelectedSize(App.mContext.getResources().getDimension(R.dimen.s14));
        kindTitleView.getTextView().setText(titles[index]);
        kindTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_353535));
        kindTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c_D0D0D0));
        kindTitleView.setUseGrandient(false);
        kindTitleView.setOnClickListener(v -> {
          // Only moves the pager; the title highlight and the indicator update through the
          // ViewPagerHelper binding.
          selectPage(index, v);
        });
        return kindTitleView;
      }

      private void selectPage(int index, View v) {
        viewpager.setCurrentItem(index);
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        // The line height, corner radius and vertical offset all use the same s3 dimension.
        HalfIndicator indicator = new HalfIndicator(context);
        indicator.setLineHeight(context.getResources().getDimension(R.dimen.s3));
        indicator.setRoundRadius(context.getResources().getDimension(R.dimen.s3));
        indicator.setYOffset(context.getResources().getDimension(R.dimen.s3));
        return indicator;
      }
    });
    indicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(indicator, viewpager);
  }

  public static class MyAdapter extends FragmentPagerAdapter {

    /**
     * Caches one fragment per position so getItem returns the same instance on every call. Its
     * length of 3 is also the page count, so any position above 2 would throw.
     */
    public Fragment[] fragments = new Fragment[3];

    public MyAdapter(FragmentManager fm) {
      super(fm);
    }

    @NotNull
    @Override
    public Fragment getItem(int i) {
      // Creates the fragment lazily. For example, i=0 gives DollChildFragment.newInstance(0), i=1
      // gives DollsChipFragment, and i=2 gives DollChildFragment.newInstance(2).
      if (fragments[i] == null) {
        if (i == 1) {
          fragments[i] = DollsChipFragment.newInstance();
        } else {
          fragments[i] = DollChildFragment.newInstance(i);
        }
      }
      return fragments[i];
    }

    @Override
    public int getCount() {
      return fragments.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // Only delegates to the superclass. The cached instance in fragments stays in the array, so
      // a later getItem returns it again.
      super.destroyItem(container, position, object);
    }
  }
}
