/*
 * Auto-advancing ViewPager that treats the first and last adapter positions as wrap pages: when
 * scrolling settles on one, it jumps without animation to the matching inner page, so paging seems
 * endless. A posted runnable advances one page every intervalMillis while the view is attached; a
 * drag stops it and releasing restarts it. The page listener also relays scroll and selection to
 * an optional weakly held MagicIndicator, translating positions through the LoopAdapter.
 */
package com.dorsavik.ukaka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoopViewPager extends ViewPager {

	private LoopAdapter adapter;
	private boolean paused;
	private boolean running;
	/**
	 * Auto-scroll delay in ms. play(long) replaces it only with a positive value.
	 */
	private long intervalMillis = 3000;
	private WeakReference<MagicIndicator> indicatorRef;

	public LoopViewPager(Context context) {
		this(context, null);
	}

	private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int state) {
			int position = getCurrentItem();
			// Cancels a pending idleRunnable so that a real state change inside its 200 ms delay
			// is handled once.
			removeCallbacks(idleRunnable);
			if (state == SCROLL_STATE_IDLE) {
				// Example: with getCount() 5, settling on 0 jumps to 3 and settling on 4 jumps to
				// 1, both without smooth scrolling.
				if (position == 0) {
					setCurrentItem(adapter.getCount() - 2, false);
				} else if (position == adapter.getCount() - 1) {
					setCurrentItem(1, false);
				}
			}
			if (hasIndicator()) {
				indicatorRef.get().onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Forwards only with at least two pages and a position other than 0 and
			// getShowingCount(), mapping it through getShowingPos.
			if (adapter.getCount() >=2 && position != 0 && position != adapter.getShowingCount() && hasIndicator()) {
				indicatorRef.get().onPageScrolled(adapter.getShowingPos(position), positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			if (hasIndicator()) {
				indicatorRef.get().onPageSelected(adapter.getShowingPos(position));
			}
			if (position == adapter.getCount() - 1) {
				// Selecting the last wrap page also schedules the idle handling after 200 ms, so
				// the jump back to 1 happens even if no idle state change arrives.
				postDelayed(idleRunnable, 200);
			}
		}

	};

	private Runnable idleRunnable = new Runnable() {
		@Override
		public void run() {
			pageChangeListener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
		}
	};

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnPageChangeListener(pageChangeListener);
	}

	public MagicIndicator getIndicator() {
		return hasIndicator() ? indicatorRef.get() : null;
	}

	public void notifyIndicator(){
		if (hasIndicator()){
			getIndicator().getNavigator().notifyDataSetChanged();
			if (adapter.getShowingCount() <= 1){
				getIndicator().setVisibility(GONE);
			}else {
				getIndicator().setVisibility(VISIBLE);
			}
		}
	}

	private Runnable autoScrollRunnable = new Runnable() {
		@Override
		public void run() {
			if (ViewCompat.isAttachedToWindow(LoopViewPager.this)){
				setCurrentItem(getCurrentItem() + 1);
			}
			//循环
			postDelayed(this, intervalMillis);
		}
	};

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		play();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// A drag during auto-play stops the loop and sets paused. Only a paused pager restarts on
		// ACTION_UP or ACTION_CANCEL.
		if (running && action == MotionEvent.ACTION_MOVE) {
			// 开始移动时，自动停止滑动
			stop();
			paused = true;
		} else if (paused && (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)) {
			// 松开时，自动开启滑动
			play();
		}
		return super.onTouchEvent(ev);
	}

	public void play() {
		play(0);
	}

	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof LoopAdapter) {
			this.adapter = (LoopAdapter) adapter;
			if (adapter.getCount() > 1) {
				// Starts on position 1, the first inner page, leaving a wrap page on each side.
				setCurrentItem(1);
			}
		} else {
			throw new IllegalArgumentException("adapter should be a loop adapter");
		}
	}

	/**
	 * 停止轮播。
	 */
	public void stop() {
		removeCallbacks(autoScrollRunnable);
		running = false;
	}

	/**
	 * 开始播放
	 * @param interval 循环播放间隔
	 */
	public void play(long interval) {
		// Before attachment nothing is posted; onAttachedToWindow calls play() again.
		if (!ViewCompat.isAttachedToWindow(this)){
			return;
		}
		// Removing first keeps a single chain of posts, so repeated play calls do not speed up
		// paging.
		removeCallbacks(autoScrollRunnable);
		if (interval > 0) {
			this.intervalMillis = interval;
		}
		postDelayed(autoScrollRunnable, intervalMillis);
		running = true;
		paused = false;
	}

	/**
	 * 供给适配器
	 */
	public interface LoopAdapter<T> {

		/**
		 * 数据的长度
		 * @return 长度
		 */
		int getCount();

		/**
		 * 实际展示的数目
		 */
		int getShowingCount();

		/**
		 * 展示的位置
		 */
		int getShowingPos(int position);

		/**
		 * 填充数据给控件
		 */
		void fillData(List<T> source, List<T> target);
	}

	public void bindIndicator(MagicIndicator indicator) {
		// Held weakly so the pager does not keep a discarded indicator alive. hasIndicator checks
		// for both an unset and a cleared reference.
		indicatorRef = new WeakReference<>(indicator);
	}

	private boolean hasIndicator(){
		return indicatorRef != null && indicatorRef.get() != null;
	}
}
