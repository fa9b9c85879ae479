// Stand-in for YCBanner (com.yc.cn.ycbannerlib): not the vendor's code; only the members this app calls.
package com.yc.cn.ycbannerlib.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal banner list that snaps one page at a time and, between onStart and onStop, moves
 * to the next page every delay. When the adapter reports more rows than the real size (a looping
 * adapter), it starts in the middle so it can be scrolled either way.
 */
public class GalleryRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean snapAttached;
    private Adapter<?> dataAdapter;
    private int delayTime = 3000;
    private int selectedPosition;
    private int size;
    private boolean playing;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            showNext();
            postDelayed(this, delayTime);
        }
    };

    public GalleryRecyclerView(Context context) {
        super(context);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GalleryRecyclerView setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public GalleryRecyclerView setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return this;
    }

    public GalleryRecyclerView setDataAdapter(Adapter<?> adapter) {
        this.dataAdapter = adapter;
        return this;
    }

    /** The number of real banners, for the starting page of a looping adapter. */
    public void setSize(int size) {
        this.size = size;
    }

    /** Shows the data adapter, snapping pages, starting at the selected position. */
    public void setUp() {
        setAdapter(dataAdapter);
        if (!snapAttached) {
            snapHelper.attachToRecyclerView(this);
            snapAttached = true;
        }
        // Posted: the layout manager may be set right after this call.
        post(new Runnable() {
            @Override
            public void run() {
                Adapter<?> adapter = getAdapter();
                if (adapter == null || getLayoutManager() == null) {
                    return;
                }
                int start = selectedPosition;
                if (size > 0 && adapter.getItemCount() > size * 3) {
                    int middle = adapter.getItemCount() / 2;
                    start = middle - middle % size + selectedPosition;
                }
                scrollToPosition(start);
            }
        });
    }

    private void showNext() {
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (manager == null || adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        View current = snapHelper.findSnapView(manager);
        int position = current == null ? NO_POSITION : getChildAdapterPosition(current);
        int next = position + 1;
        if (position == NO_POSITION || next >= adapter.getItemCount()) {
            scrollToPosition(0);
            return;
        }
        View nextView = manager.findViewByPosition(next);
        int[] distance = nextView == null ? null : snapHelper.calculateDistanceToFinalSnap(manager, nextView);
        if (distance != null) {
            smoothScrollBy(distance[0], distance[1]);
        } else {
            smoothScrollToPosition(next);
        }
    }

    /** Starts moving to the next page every delay. */
    public void onStart() {
        if (playing) {
            return;
        }
        playing = true;
        postDelayed(autoPlay, delayTime);
    }

    public void onStop() {
        playing = false;
        removeCallbacks(autoPlay);
    }

    public void release() {
        onStop();
        setAdapter(null);
    }
}
