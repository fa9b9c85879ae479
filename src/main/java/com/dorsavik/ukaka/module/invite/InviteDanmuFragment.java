/*
 * Fetches pages of invite broadcast strings and plays them one at a time on an InviteDanmuLayout.
 * request loads page pageIndex; a non-empty page is queued and its first string is shown. Each
 * InviteDismiss event, posted when the layout finishes sliding out, shows the next queued string,
 * or requests the next page once the queue is empty. An empty page wraps back to page 1, so the
 * messages loop for as long as some page returns data.
 */
package com.dorsavik.ukaka.module.invite;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.InviteBroadcastWrap;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.module.base.CompatFragment;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class InviteDanmuFragment extends CompatFragment {

    @BindView(R.id.danmu_layout)
    public InviteDanmuLayout danmuLayout;

    /**
     * The page number starts at 1 and goes up by one for each non-empty page received.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Stays true until a non-empty page arrives, and is set again on each wrap to page 1. While it
     * is true, an empty reply ends the cycle instead of re-requesting page 1 forever.
     */
    public boolean cycleStart = true;

    public Queue<String> pendingMessages = new LinkedList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered for its whole life, matched by unregister in onDestroy.
        // onEventMainThread handlers run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting on every new view makes a recreated view start again from page 1.
        cycleStart = true;
        pageIndex = 1;
        request();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_invite_danmu;
    }

    public void onEventMainThread(EventTypes.InviteDismiss event) {
        showNextDanmu();
    }

    /**
     * Runs after each slide-out. The null check skips a null element that arrived in a page's
     * list.
     */
    public final void showNextDanmu(){
        if (!pendingMessages.isEmpty()){
            String data = pendingMessages.poll();
            if (data!=null){
                showDanmu(data);
            }
        }else {
            request();
        }
    }

    public final void showDanmu(String data){
        // While an animation is running, the string waits in the queue, and the next dismiss event
        // pulls it out.
        if (danmuLayout.isShowing()){
            pendingMessages.add(data);
        }else {
            danmuLayout.setDataAndPlay(data);
        }
    }

    public final void request() {
        getApi().reqInviteBroadcast(pageIndex, pageSize).enqueue(new Tcallback<BaseEntity<InviteBroadcastWrap>>() {
            @Override
            public void onCallback(BaseEntity<InviteBroadcastWrap> baseEntity, int code) {
                // A reply with code 0 or below requests nothing further, so playback stops until
                // the next dismiss or view creation.
                if (code > 0) {
                    List<String> list = baseEntity.data.list;
                    if (list != null && !list.isEmpty()) {
                        cycleStart = false;
                        pageIndex += 1;
                        pendingMessages.addAll(list);
                        String data = pendingMessages.poll();
                        showDanmu(data);
                    }else {
                        // no more pages: start over from the first page, unless nothing was loaded since the last start
                        if (cycleStart){
                            return;
                        }
                        pageIndex = 1;
                        cycleStart = true;
                        request();
                    }
                }
            }
        });
    }
}
