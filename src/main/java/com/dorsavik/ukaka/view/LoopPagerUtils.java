/*
 * Builds the padded item list behind a looping pager and maps padded pager positions back to real
 * ones: fillLoopList puts a copy of the last item first and a copy of the first item last,
 * getRealCount removes those two pads, and getRealPosition turns a pager position into an index
 * into the unpadded items.
 */
package com.dorsavik.ukaka.view;

import java.util.List;

/**
 * 工具类-循环数据填充
 */

public final class LoopPagerUtils<T> {


    public static void fillLoopList(LoopViewPager.LoopAdapter adapter, List destList, List sourceList) {
        destList.clear();
        if (sourceList == null) return;
        // Zero or one item gets no padding, which is why the other two methods pass values through
        // when the count is below 2.
        if (sourceList.size() < 2) {
            destList.addAll(sourceList);
        } else {
            destList.add(sourceList.get(sourceList.size() - 1));
            destList.addAll(sourceList);
            destList.add(sourceList.get(0));
        }
    }

    public static int getRealCount(LoopViewPager.LoopAdapter adapter) {
        if (adapter.getCount() < 2) {
            return adapter.getCount();
        }
        return adapter.getCount() - 2;
    }

    /**
     * @param position 处于viewpager的position
     * @return 返回真实的position
     */
    public static int getRealPosition(LoopViewPager.LoopAdapter adapter, int position) {
        if (adapter.getCount() < 2) {
            return position;
        }
        if (position == 0) {
            return adapter.getShowingCount() - 1;
        }
        // Example: with getShowingCount() returning 3, pager position 4 (the appended copy of the
        // first item) gives (4 - 1) % 3 = 0.
        return (position - 1) % adapter.getShowingCount();

    }


}
