/*
 * Shows game results using two CatchLayout slots and a FIFO queue. show() plays a result in a free
 * slot, or queues it when both slots are busy. Each CatchDismiss event, posted when a layout
 * finishes its slide, plays the next queued result, if there is one.
 */
package com.dorsavik.ukaka.module.live;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.module.base.CompatFragment;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class CatchLayoutFragment extends CompatFragment {

    @BindView(R.id.catch_1)
    public CatchLayout catch1;
    @BindView(R.id.catch_2)
    public CatchLayout catch2;

    public Queue<GameResultIq> queue = new LinkedList<>();


    public static CatchLayoutFragment newInstance() {
        Bundle args = new Bundle();
        CatchLayoutFragment fragment = new CatchLayoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_catch_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered for its whole lifetime, from onCreate to onDestroy. The
        // onEventMainThread handler is called on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventTypes.CatchDismiss event) {
        if (!queue.isEmpty()) {
            GameResultIq gameResultIq = queue.poll();
            if (gameResultIq!=null){
                show(gameResultIq);
            }
        }
    }

    public void show(GameResultIq gameResultIq) {
        // Slot choice: if both slots are busy, the result is queued; if only catch1 is busy,
        // catch2 plays it; otherwise catch1 plays it, which includes the case where only catch2 is
        // busy.
        if (catch1.isShowing() && catch2.isShowing()) {
            queue.add(gameResultIq);
        } else if (catch1.isShowing()) {
            catch2.fillDataAndPlay(gameResultIq);
        } else {
            catch1.fillDataAndPlay(gameResultIq);
        }
    }

}
