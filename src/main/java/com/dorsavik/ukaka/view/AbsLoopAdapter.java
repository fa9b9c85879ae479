/*
 * Backs a LoopViewPager with a page list that LoopPagerUtils fills from the caller's data. It
 * inflates one layout per page and reuses views the pager has removed. Subclasses supply bindView
 * to fill a page for its position in that list, and getShowingCount and getShowingPos map back to
 * the caller's items through LoopPagerUtils. setDataAndNotify is the refresh path once a pager has
 * been attached with setViewPager: it refills the list, notifies the pager, resets the current
 * page when the item count changed, and updates and shows or hides the pager's indicator.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorsavik.ukaka.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class AbsLoopAdapter<T> extends PagerAdapter implements LoopViewPager.LoopAdapter<T> {
    /**
     * Page list written by fillData. getCount and getItem index this list, so its size can differ
     * from getShowingCount.
     */
    public List<T> data = new ArrayList<>();
    public Context context;
    public LoopViewPager viewPager;
    /**
     * Views detached by destroyItem. instantiateItem hands them out first-in first-out before
     * inflating any new view.
     */
    public LinkedList<View> recycledViews = new LinkedList<>();
    public int layoutRes;

    public AbsLoopAdapter(Context context) {
        this(context, 0);
    }

    public AbsLoopAdapter(Context context, int layoutRes) {
        this.context = context;
        // A value of 0 selects the default banner layout, so the one-argument constructor always
        // has a layout to inflate.
        this.layoutRes = layoutRes == 0 ? R.layout.list_def_banner : layoutRes;
    }

    public abstract void bindView(View view, int pos);

    @Override
    public void fillData(List<T> dataList, List<T> newData) {
        LoopPagerUtils.fillLoopList(this, dataList, newData);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View convertView = recycledViews.poll();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, container, false);
        }
        container.addView(convertView);
        // Binding runs after the view is attached, so a recycled view is rebound with the new
        // position's data every time.
        bindView(convertView, position);
        return convertView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View convertView = (View) object;
        container.removeView(convertView);
        recycledViews.add(convertView);
    }

    @Override

    public int getItemPosition(@NonNull Object object) {
        // With fewer than two pages, every page is reported as gone, so the pager recreates its
        // views after notifyDataSetChanged. Otherwise the PagerAdapter default applies.
        if (getCount() < 2) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public T getItem(int pos) {
        return data.get(pos);
    }

    @Override
    public int getShowingCount() {
        return LoopPagerUtils.getRealCount(this);
    }

    @Override
    public int getShowingPos(int pos) {
        return LoopPagerUtils.getRealPosition(this, pos);
    }

    public void setData(List<T> data) {
        fillData(this.data, data);
    }

    public void setViewPager(LoopViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setDataAndNotify(List<T> data) {
        // Computed before fillData, so it compares the old showing count with the size of the
        // incoming list; for example, 3 shown and 5 new gives true.
        final boolean isNum = getShowingCount() != data.size();
        fillData(this.data, data);
        notifyDataSetChanged();
        if (viewPager != null) {
            if (isNum) {
                // The page is reset without animation only when the count changed: position 1 for
                // more than one entry, 0 for a single entry, and no change for an empty list.
                if (this.data.size() > 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (this.data.size() == 1) {
                    viewPager.setCurrentItem(0, false);
                }
            }
            MagicIndicator indicator = viewPager.getIndicator();
            if (indicator != null) {
                indicator.getNavigator().notifyDataSetChanged();
                // The indicator is hidden when there is at most one item to show, since there is
                // nothing to switch between.
                if (getShowingCount() <= 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public DotNavigator getDotIndicator() {
        // Its count follows getShowingCount, and its title and indicator views are null.
        DotNavigator indicator = new DotNavigator(context);
        indicator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        return indicator;
    }
}
