/*
 * Shows a queue of "someone caught a doll" hits as a banner that slides in and out over the
 * activity's content area, one hit at a time. The static pushAndShow and showView methods add hits
 * to the list from MyContext.getHitInfo(). They attach a banner only when none with tag "D_G_O" is
 * present. Once attached, onViewCreated calls showHit. Each slide-in ends by scheduling a
 * slide-out and then showNext, which polls the queue until it is empty and then removes the
 * fragment. All delayed steps go through one Handler, which is cleared when the view is destroyed.
 */
package com.dorsavik.ukaka.module.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.GlobalNoticeData;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.NickUtils;
import com.dorsavik.ukaka.view.CusImageView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DollGoalNoticeFragment extends CompatFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so bound views are only valid between
     * those two calls.
     */
    public Unbinder unbinder3;

    @BindView(R.id.iv_head)
    public CusImageView ivHead;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.doll_frame)
    public ConstraintLayout dollFrame;
    /**
     * Hit currently on screen; the click handler also reads its room and doll ids.
     */
    public GameResultIq.Hit currentHit;
    /**
     * Read in onCreate from MyContext.getHitInfo(), the same call the static methods use to queue
     * hits.
     */
    public LinkedList<GameResultIq.Hit> hitQueue;
    /**
     * Carries the slide-out and showNext steps; onDestroyView drops everything still pending on
     * it.
     */
    public Handler handler = new Handler();

    /**
     * With a null hit, no "hit" argument is stored, so getSerializable returns null in onCreate
     * and the first hit is polled from the queue instead.
     */
    public static DollGoalNoticeFragment newInstance(GameResultIq.Hit hit) {
        Bundle bundle = new Bundle();
        if (hit != null) {
            bundle.putSerializable("hit", hit);
        }
        DollGoalNoticeFragment dollGoalNoticeFragment = new DollGoalNoticeFragment();
        dollGoalNoticeFragment.setArguments(bundle);
        return dollGoalNoticeFragment;
    }

    /**
     * A null hit yields an empty list, which the list overload ignores.
     */
    public static void pushAndShow(BaseActivity act, GameResultIq.Hit hitInfo) {
        List<GameResultIq.Hit> hits = new ArrayList<>();
        if (hitInfo != null) {
            hits.add(hitInfo);
        }
        pushAndShow(act, hits);
    }

    /**
     * Converts global notice records into hits, carrying over only room id, nick, doll id, doll
     * name and avatar.
     */
    public static void pushAndShow2(BaseActivity act, List<GlobalNoticeData.GloBalInfo> catchRecord) {
        List<GameResultIq.Hit> hits = new ArrayList<>();
        for (GlobalNoticeData.GloBalInfo globalInfo : catchRecord) {
            GameResultIq.Hit hit = new GameResultIq.Hit();
            hit.roomid = globalInfo.roomId;
            hit.nick = globalInfo.nick;
            hit.dollId = globalInfo.dollId;
            hit.dollname = globalInfo.dollName;
            hit.avatar = globalInfo.avatar;
            hits.add(hit);
        }
        pushAndShow(act, hits);
    }

    /**
     * Reopens a banner for hits already queued, without adding any; does nothing if the queue is
     * empty or a banner is already attached.
     */
    public static void showView(BaseActivity act) {
        LinkedList<GameResultIq.Hit> hitInfo = MyContext.getHitInfo();
        if (hitInfo.isEmpty()) {
            return;
        }
        DollGoalNoticeFragment fragment = (DollGoalNoticeFragment) act.getSupportFragmentManager().findFragmentByTag("D_G_O");
        if (fragment == null) {
            DollGoalNoticeFragment.newInstance(null).show(act);
        }
    }

    /**
     * Adds the hits and shuffles the whole queue, older entries included, so display order is
     * random. When a banner is already attached, the hits are only queued; otherwise a new banner
     * starts with the first polled hit.
     */
    public static void pushAndShow(BaseActivity act, List<GameResultIq.Hit> hit) {
        if (hit.isEmpty()) {
            return;
        }
        DollGoalNoticeFragment fragment = (DollGoalNoticeFragment) act.getSupportFragmentManager().findFragmentByTag("D_G_O");
        LinkedList<GameResultIq.Hit> hitInfo = MyContext.getHitInfo();
        hitInfo.addAll(hit);
        Collections.shuffle(hitInfo);
        if (fragment == null) { //已经存在了推送浮层，则不再组装
            DollGoalNoticeFragment.newInstance(hitInfo.poll()).show(act);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout is not taken from here; onCreateView inflates flag_float_notice directly.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flag_float_notice, container, false);
        unbinder3 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the view exists, because showHit writes to the bound views.
        showHit(true);
    }

    /**
     * With an empty queue the fragment removes itself; the commit allows state loss so it still
     * works after the activity has saved state.
     */
    public final void showNext() {
        if (hitQueue.isEmpty()) {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            return;
        }
        currentHit = hitQueue.poll();
        showHit(false);
    }

    /**
     * isFirst is true only for the call from onViewCreated; it gates one-time setup and the wait
     * for the first layout.
     */
    public final void showHit(boolean isFirst) {
        if (getContext() == null) {
            return;
        }
        View contentView2 = dollFrame;
        // Per-user switch, on by default. When it is off, the first call hides the view and no
        // animation or showNext is scheduled, so the fragment stays attached but invisible.
        if (!MMKV.defaultMMKV().decodeBool("is_open_global_notice" + Account.curUid(), true)) {
            if (isFirst) getView().setVisibility(View.INVISIBLE);
            return;
        }
        // No hit to show: showNext runs on a later message and removes the fragment if the queue
        // is also empty.
        if (currentHit == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showNext();
                }
            });
            return;
        }
        if (isFirst) tvName.setMaxWidth(APPUtils.getWidth(getContext(), 70f));//计算处理一次
        // Overwrites the nick on the hit object itself, so the masked name is what remains stored
        // in it.
        currentHit.nick = NickUtils.hideUserNick(currentHit.userid, currentHit.nick);//隐藏部分用户昵称
        ImageUtil.loadImg(this, ivHead, currentHit.avatar);
        String nma = "";
        // fanShangType -1 and -2 select the two alternative prize wordings; any other value uses
        // the plain caught wording.
        if (currentHit.fanShangType == -1) {
            nma = currentHit.nick + "抽中了First赏";
        } else if (currentHit.fanShangType == -2) {
            nma = currentHit.nick + "抽中了Last赏";
        } else {
            nma = currentHit.nick + "抓到了";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nma);
        // The doll name is appended as its own span so only that part gets the dollNotice colour.
        SpannableString ssb = new SpannableString(currentHit.dollname);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.dollNotice));
        ssb.setSpan(foregroundColorSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(ssb);
        tvName.setText(spannableStringBuilder);
        // On first display the frame may not be laid out yet and would have width 0, which would
        // make the slide start at 0. The listener waits for layout and removes itself so the slide
        // starts once; later hits reuse the measured width.
        if (isFirst) {
            dollFrame.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    startSlideIn(v);
                }
            });
        } else {
            startSlideIn(contentView2);
        }

        show(contentView2);
    }

    public final void startSlideIn(final View contentView) {
        // Moves the frame from X equal to its own width back to 0. A 300px-wide frame starts 300px
        // to the right and settles over 1500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, View.X, contentView.getWidth(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startSlideOut(contentView);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1500);
        animator.start();
    }

    /**
     * Both delays count from the end of the slide-in. The slide-out starts at 800 ms and lasts 700
     * ms, finishing at 1500 ms. The next hit comes at 1800 + random(0..1199) ms; for example, 600
     * gives 2400 ms, so there is always a gap of at least 300 ms off-screen.
     */
    public final void startSlideOut(final View contentView) {
        int randomDelay = (int) (Math.random() * 1200);
        long delay = 1500 + randomDelay + 300L;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, View.X, contentView.getX(), -contentView.getWidth());
                animator.setDuration(700);
                animator.setInterpolator(new FastOutLinearInInterpolator());
                animator.start();
            }
        }, 800);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNext();
            }
        }, delay);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hitQueue = MyContext.getHitInfo();
        // getArguments is never null here because newInstance always sets a bundle.
        currentHit = (GameResultIq.Hit) getArguments().getSerializable("hit");
        if (currentHit == null && !hitQueue.isEmpty()) {
            currentHit = hitQueue.poll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending slide-out and showNext steps from touching views that unbind is about to
        // clear.
        handler.removeCallbacksAndMessages(null);
        unbinder3.unbind();
    }

    @OnClick(R.id.anchor)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anchor:
                // 跳转到对应房间
                APPUtils.jumpUrl(getActivity(), "app://jumpRoom?roomId=" + currentHit.roomid + "&dollId=" + currentHit.dollId);
                break;
        }
    }

    /**
     * Adds the banner on top of the activity's content root under the tag the static methods
     * search for. commitNow makes the tag findable immediately, so a quick second push does not
     * attach another banner.
     */
    public void show(FragmentActivity act) {
        if (act != null && act.getWindow() != null && act.findViewById(android.R.id.content) != null) {
            act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, this, "D_G_O")
                    .commitNowAllowingStateLoss();
        }
    }
}
