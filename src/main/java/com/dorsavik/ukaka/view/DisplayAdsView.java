/*
 * Auto-scrolling ad banner: a ViewPager of ad pages with guide dots, per-page countdowns and a
 * close button that slides the banner partly aside. load fills dollpages and pads lists of two or
 * more with wrap-around copies. It builds one page view per entry and refreshes the adapter; the
 * first call also inflates and binds the layout through loadNewData. HeadViewPagerListener jumps
 * silently off the copies so paging wraps, and it keeps the dots in step. autoPlayTask advances
 * one page every 3 seconds while the view is attached.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.FloatIconBean;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.util.ALDisplayMetricsManager;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.DateUtils;
import com.dorsavik.ukaka.util.ImageUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DisplayAdsView extends FrameLayout {


    @BindView(R.id.banner_viewPager)
    public ViewPager viewPager;

    /**
     * Padded list in which entries 0 and size−1 are copies when there are two or more ads.
     * pageViews holds one view per entry, in the same order.
     */
    public List<FloatIconBean.Data.Dollpage> dollpages;
    public List<View> pageViews = new ArrayList<>();

    public GuidePageAdapter guidePageAdapter;

    @BindView(R.id.ll_guide_group)
    public LinearLayout llGuideGroup;
    /**
     * True after toggleAds has slid the banner aside. While it is true, tapping a page slides the
     * banner back instead of opening its link.
     */
    public boolean expanded;
    /**
     * Number of real ads before padding; it sets the number of dots.
     */
    public int pageCount;

    public DisplayAdsView(Context context) {
        this(context, null);
    }

    /**
     * Shows a page's countdown only when isClickShow is set and that ad's showTimeOut is 1; in
     * every other case the countdown is hidden. It relies on dollpages being at least as long as
     * pageViews, which load guarantees by building both together.
     */
    public final void updateTimeViews(boolean isClickShow) {
        if (pageViews == null || pageViews.size() < 1) {
            return;
        }
        for (int i = 0; i < pageViews.size(); i++) {
            ShapeText tvTime = pageViews.get(i).findViewById(R.id.tv_time);
            if (isClickShow) {
                if (dollpages.get(i).showTimeOut == 1) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }
    }

    public final void toggleAds() {
        // The shift is half the width plus 5dp, for example 360 + 5 = 365px for a 720px-wide view
        // at density 1.
        int x = getWidth() / 2 + ALDisplayMetricsManager.dip2px(App.mContext, 5);
        ViewPropertyAnimator animator = animate();

        if (!expanded) {
            updateTimeViews(false);

            // translationXBy is relative, so alternate calls move the view out and back by the
            // same amount.
            animator.translationXBy(x).setDuration(200).start();
        } else {
            updateTimeViews(true);

            animator.translationXBy(-x).setDuration(200).start();
        }
        expanded = !expanded;
    }


    /**
     * Rebuilds one dot per real ad with the first one highlighted. A single ad gets no dots, and
     * when pageCount is 0 the group is left as it is.
     */
    public final void addGuideDots() {
        if (viewPager == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is in raw pixels.
        params.rightMargin = 10;
        if (pageCount > 0) {
            llGuideGroup.removeAllViews();
            if (pageCount < 2) {
                return;
            }
            for (int i = 0; i < pageCount; i++) {
                View point = new ImageView(llGuideGroup.getContext());
                point.setLayoutParams(params);
                point.setBackgroundResource(i == 0 ? R.drawable.ww_shouye_yuandian_huang : R.drawable.ww_shouye_yuandian_hui);
                llGuideGroup.addView(point);
            }
        }
    }


    /**
     * Ads with showTimeOut below 1 hide the time view. Otherwise the timer stored on the view is
     * cancelled before a new timeOutSec-second timer, ticking every second, is started and stored.
     * This way re-instantiating a page never leaves two timers writing to the same view.
     */
    public final void startPageCountDown(ShapeText tvTime, ViewGroup container, int position) {
        FloatIconBean.Data.Dollpage dollpage = dollpages.get(position);
        if (dollpage.showTimeOut < 1) {
            tvTime.setVisibility(View.GONE);
            return;
        }
        tvTime.setVisibility(View.VISIBLE);

        Object timerTag = tvTime.getTag();

        CountDownTimer timer = timerTag instanceof CountDownTimer ? (CountDownTimer) timerTag : null;
        if (timer != null) {
            timer.cancel();
        }
        CountDownTimer timer1 ;
        timer1 = new CountDownTimer(1000L * dollpage.timeOutSec, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hmsTime = DateUtils.getHMSTime(millisUntilFinished);
                tvTime.setText(hmsTime);
            }

            @Override
            public void onFinish() {
                // load resets this flag, so only the first timer to finish after a load posts the
                // refresh event, even when padded copies share one ad.
                if (!isCountdownFinished) {
                    isCountdownFinished = true;
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_FLOAT_ICON));
                }
            }
        };
        timer1.start();
        tvTime.setTag(timer1);
    }

    public volatile boolean isCountdownFinished = false;

    /**
     * A null list hides the banner and changes nothing else. An empty list hides it but still
     * rebuilds with no pages. The first non-null call goes to loadNewData, and later calls reuse
     * the views already bound.
     */
    public void load(List<FloatIconBean.Data.Dollpage> dollpages) {
        isCountdownFinished = false;
        if (dollpages == null || dollpages.size() == 0) {
            setVisibility(GONE);
            if (dollpages == null) {
                return;
            }
        } else {
            setVisibility(VISIBLE);
        }
        if (this.dollpages == null) {
            loadNewData(dollpages);
        } else {
            this.dollpages.clear();
            this.dollpages.addAll(dollpages);

            // Cancels the old pages' timers before their views are discarded.
            for (int i = 0; i < pageViews.size(); i++) {
                ShapeText tvTime =  pageViews.get(i).findViewById(R.id.tv_time);
                Object timerTag = tvTime.getTag();

                if (timerTag instanceof CountDownTimer) {
                    ((CountDownTimer) timerTag).cancel();
                }
            }
            pageViews.clear();

            pageCount = this.dollpages.size();
            if (this.dollpages.size() >= 2) {
                // With [A,B,C], inserting C at 0 gives [C,A,B,C] and shifts the real first ad to
                // index 1; copying index 1 then gives [C,A,B,C,A].
                this.dollpages.add(0, this.dollpages.get(this.dollpages.size() - 1));
                this.dollpages.add(this.dollpages.get(1));
            }
            for (int i = 0; i < this.dollpages.size(); i++) {
                View view = View.inflate(getContext(), R.layout.ac_main_item_iv_ads, null);
                pageViews.add(view);
            }
            addGuideDots();
            // getItemPosition returns POSITION_NONE, so this recreates every page.
            guidePageAdapter.notifyDataSetChanged();
            // Keeps every page attached, so instantiateItem runs for all of them.
            viewPager.setOffscreenPageLimit(this.dollpages.size());
            startAutoPlay();
        }
    }

    /**
     * Inflates the banner layout into this view and binds viewPager, llGuideGroup and the close
     * click. load calls it only while dollpages is null.
     */
    public void loadNewData(List<FloatIconBean.Data.Dollpage> dollpages) {
        // Copies the caller's list so the padding does not modify it.
        this.dollpages = new ArrayList<>(dollpages);
        inflate(getContext(), R.layout.ac_ads_baner, this);
        ButterKnife.bind(this);

        pageCount = this.dollpages.size();
        if (this.dollpages.size() >= 2) {
            this.dollpages.add(0, this.dollpages.get(this.dollpages.size() - 1));
            this.dollpages.add(this.dollpages.get(1));
        }
        for (int i = 0; i < this.dollpages.size(); i++) {
            View view = View.inflate(getContext(), R.layout.ac_main_item_iv_ads, null);
            pageViews.add(view);
        }

        addGuideDots();

        HeadViewPagerListener hvpListener = new HeadViewPagerListener(llGuideGroup);
        guidePageAdapter = new GuidePageAdapter();
        viewPager.setAdapter(guidePageAdapter);
        viewPager.addOnPageChangeListener(hvpListener);

        viewPager.setOffscreenPageLimit(this.dollpages.size());
        startAutoPlay();
    }

    @OnClick(R.id.close)
    public void onViewClick(View view) {
        toggleAds();
    }

    public Handler autoPlayHandler;
    public Runnable autoPlayTask;

    /**
     * Removing the task before posting it keeps repeated calls from running two loops. Lists with
     * fewer than two entries do not scroll.
     */
    public final void startAutoPlay() {
        if (dollpages == null || dollpages.size() < 2) return;
        autoPlayHandler.removeCallbacks(autoPlayTask);
        autoPlayHandler.post(autoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    /**
     * Stops the loop and drops any pending page change so nothing moves the pager after detaching.
     */
    @Override
    protected void onDetachedFromWindow() {
        autoPlayHandler.removeCallbacks(autoPlayTask);
        autoPlayHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }


    public DisplayAdsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final int initialOffset = 0;

    public DisplayAdsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Handler on the constructing thread's looper. A message with what 0 carries the target
        // page in arg1, and setCurrentItem animates the move.
        autoPlayHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 0:
                        int arg1 = msg.arg1;
                        viewPager.setCurrentItem(arg1);
                        break;
                    default:
                        break;
                }
            }
        };

        autoPlayTask = new Runnable() {
            @Override
            public void run() {
                if (viewPager == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 0;
                // From the last real page this lands on the trailing copy, which onPageSelected
                // turns into index 1.
                msg.arg1 = viewPager.getCurrentItem() + 1;
                autoPlayHandler.sendMessage(msg);
                // Schedules the next step 3000 ms later.
                autoPlayHandler.postDelayed(this, 3000);
            }
        };
    }


    /**
     * Serves the prebuilt pageViews, one per padded entry, and binds the image, countdown and
     * click handler each time a page is instantiated.
     */
    public class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return dollpages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

            View view = pageViews.get(position);
            ShapeText tvTime = view.findViewById(R.id.tv_time);
            ImageView iv = view.findViewById(R.id.iv);
            ImageUtil.loadImg(getContext(), iv, dollpages.get(position).pic);

            startPageCountDown(tvTime, container, position);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expanded) {
                        toggleAds();
                    } else {
                        if (position < dollpages.size()) {
                            String url = dollpages.get(position).url;
                            APPUtils.jumpUrl(getContext(), url);
                        }
                    }

                }
            });
            // A view can have only one parent, and addView throws IllegalStateException if the
            // view is still attached elsewhere.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

    }


    /**
     * Turns selection of a padded copy into a jump to the matching real page and lights the dot
     * for the real position.
     */
    public class HeadViewPagerListener implements ViewPager.OnPageChangeListener {

        public LinearLayout guideGroup;

        public HeadViewPagerListener(LinearLayout llGuideGroup) {
            guideGroup = llGuideGroup;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (dollpages == null || dollpages.size() < 2) return;
            // With [C,A,B,C,A], selecting 0 jumps to 3 (the real C) and selecting 4 jumps to 1
            // (the real A). For positions 1 to 3, dot position − 1 is lit.
            if (position == 0) {
                int item = dollpages.size() - 2;
                viewPager.setCurrentItem(item, false);

            } else if (position == dollpages.size() - 1) {
                viewPager.setCurrentItem(1, false);
            } else {
                for (int i = 0; i < pageCount; i++) {
                    if (i == (position - 1)) {
                        guideGroup.getChildAt(i).setBackgroundResource(R.drawable.ww_shouye_yuandian_huang);
                    } else {
                        guideGroup.getChildAt(i).setBackgroundResource(R.drawable.ww_shouye_yuandian_hui);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
