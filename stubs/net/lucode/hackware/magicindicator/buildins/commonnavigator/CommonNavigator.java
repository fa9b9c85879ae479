// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): not the vendor's code; only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from the adapter with the adapter's indicator drawn behind them. In adjust mode
 * the titles share the width equally; otherwise they keep their own widths and the row scrolls
 * horizontally, following the current page.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = LayoutParams.MATCH_PARENT;
    private static final int WRAP = LayoutParams.WRAP_CONTENT;

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    /** When true, every layout scrolls the row and the indicator back to the selected title. */
    private boolean mReselectWhenLayout = true;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<PositionData> mPositions = new ArrayList<>();
    private boolean[] mSelectedState = new boolean[0];
    private int mCount;
    private int mCurrent;
    private float mLastScroll;
    private boolean mAttached;
    private boolean mFreshBuild;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        mAdapter = adapter;
        if (mAttached) {
            build();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isReselectWhenLayout() {
        return mReselectWhenLayout;
    }

    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        mReselectWhenLayout = reselectWhenLayout;
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        build();
    }

    private void build() {
        removeAllViews();
        mPositions.clear();
        mScrollView = null;
        mTitleContainer = null;
        mIndicator = null;
        mCount = mAdapter == null ? 0 : mAdapter.getCount();
        mSelectedState = new boolean[mCount];
        if (mCurrent >= mCount) {
            mCurrent = Math.max(0, mCount - 1);
        }
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new LayoutParams(MATCH, MATCH));
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? MATCH : WRAP, MATCH));
        if (mAdjustMode) {
            addView(content, new LayoutParams(MATCH, MATCH));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(WRAP, MATCH));
            addView(mScrollView, new LayoutParams(MATCH, MATCH));
        }
        for (int i = 0; i < mCount; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (title instanceof View) {
                // In adjust mode every title gets weight 1 here, while the library takes each
                // title's weight from the adapter's getTitleWeight (1 by default), so this stub
                // always shares the width equally, even where a library adapter would give some
                // titles more.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                        : new LinearLayout.LayoutParams(WRAP, MATCH);
                mTitleContainer.addView((View) title, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator, new LayoutParams(MATCH, MATCH));
        }
        mFreshBuild = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositions.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
        }
        if (mFreshBuild || mReselectWhenLayout) {
            final boolean fresh = mFreshBuild;
            mFreshBuild = false;
            // Posted: title callbacks may change text sizes, which must not happen mid-layout.
            post(new Runnable() {
                @Override
                public void run() {
                    if (fresh) {
                        dispatchSelection(mCurrent, true);
                    }
                    onPageScrolled(mCurrent, 0f, 0);
                }
            });
        }
    }

    private IPagerTitleView titleAt(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    /** Tells each title whose state changes (or every title when force) that it is (de)selected. */
    private void dispatchSelection(int selected, boolean force) {
        for (int i = 0; i < mSelectedState.length; i++) {
            boolean isSelected = i == selected;
            if (!force && mSelectedState[i] == isSelected) {
                continue;
            }
            mSelectedState[i] = isSelected;
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (isSelected) {
                title.onSelected(i, mCount);
            } else {
                title.onDeselected(i, mCount);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        for (int i = 0; i < mCount; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onLeave(i, mCount, positionOffset, leftToRight);
            } else if (i == position + 1) {
                title.onEnter(i, mCount, positionOffset, leftToRight);
            } else {
                title.onLeave(i, mCount, 1f, leftToRight);
            }
        }
        if (mScrollView != null && !mPositions.isEmpty()) {
            PositionData current = FragmentContainerHelper.getImitativePositionData(mPositions, position);
            PositionData next = FragmentContainerHelper.getImitativePositionData(mPositions, position + 1);
            float currentCenter = (current.mLeft + current.mRight) / 2f;
            float nextCenter = (next.mLeft + next.mRight) / 2f;
            float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        dispatchSelection(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
