/*
 * Shows one paged tab of the user's coupons, chosen by the "pos" argument, and for the first tab
 * an advertising banner above the list. The tab index becomes a status filter sent with each
 * getUserCouponData request, and the adapter holds the paging state: onRefresh and
 * onLoadMoreRequested only set its refresh flag before calling request. Results go to the adapter.
 * On a refresh of tab 0, the banner is filled from the host CouponActivity's ad info, or that
 * activity is asked to fetch it. An EVENT_FLUSH_COUPON on the EventBus, as posted by the coupon
 * detail dialog, reloads the list.
 */
package com.dorsavik.ukaka.module.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.CouponEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.OnLoadMoreListener;
import com.dorsavik.ukaka.interfaces.BaseCallBack;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.refresh.RefreshFragment;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.NetCallback;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.view.ShapeText;

import de.greenrobot.event.EventBus;

public class CouponFragment extends RefreshFragment implements OnLoadMoreListener {
    /**
     * Query value sent to the server, set from position in onCreate.
     */
    public String stateFilter = "";

    public int position;
    public CouponActivity activity2;
    public CouponAdapter adapter;

    @BindView(R.id.iv_welfare)
    public ImageView ivWelfare;
    @BindView(R.id.tv_welfare)
    public TextView tvWelfare;
    @BindView(R.id.cl_welfare)
    public ConstraintLayout clWelfare;
    @BindView(R.id.iv_welfare_bg)
    public View ivWelfareBg;
    @BindView(R.id.st_welfare)
    public ShapeText stWelfare;

    public static CouponFragment newInstance(int state) {
        Bundle args = new Bundle();
        args.putInt("pos", state);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_coupon;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lasts for the fragment's whole life, matching the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Tab 0 maps to "nouse", 1 to "used", and any other value to "expire".
        position = getArguments().getInt("pos");
        if (position == 0) {
            stateFilter = "nouse";
        } else if (position == 1) {
            stateFilter = "used";
        } else {
            stateFilter = "expire";
        }

        // The cast requires the host to be CouponActivity, whose adInfo and reqAdService drive the
        // banner.
        activity2 = (CouponActivity) getActivity();

        // The adapter is created here, before the view exists, so onViewCreated can attach it and
        // request can read its paging values.
        adapter = new CouponAdapter(activity2, position);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(MsgEvent msgEvent) {
        if (msgEvent.what == MyConstants.EVENT_FLUSH_COUPON) {
            onRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        adapter.setEmptyResource(R.layout.empty_default);
        adapter.setOnLoadMoreListener(this);
        RecyclerView recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        int dp_10_width = getResources().getDimensionPixelSize(R.dimen.s5);
        recycle.addItemDecoration(new LinearDivider(dp_10_width));
    }


    /**
     * The banner shows only when the list has items. An image ad hides the background and text
     * button and loads the image; otherwise the ad text is shown. Expects activity2.adInfo to be
     * set. With an empty list it hides the banner and redraws the list.
     */
    public void handleAdBanner() {
        if (adapter.getDataSize() > 0) {
            show(clWelfare);
            if (!TextUtils.isEmpty(activity2.adInfo.adImage)) {
                hide(ivWelfareBg, stWelfare);
                ImageUtil.loadImg(this, ivWelfare, activity2.adInfo.adImage);
            } else {
                tvWelfare.setText(activity2.adInfo.adText);
            }
        } else {
            hide(clWelfare);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The image and the text button both open the ad link. Close hides the banner only until the
     * next handleAdBanner call shows it again.
     */
    @OnClick({R.id.iv_welfare, R.id.iv_welfare_close, R.id.st_welfare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_welfare:
            case R.id.st_welfare:
                APPUtils.jumpUrl(activity2, activity2.adInfo.link);
                break;
            case R.id.iv_welfare_close:
                hide(clWelfare);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The refresh flag is read back through isRefreshing in request's callback to decide on
        // the banner.
        adapter.setRefresh(true);
        request();
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void request() {
        // Page number and page size are read from the adapter at call time.
        App.retrofit.create(DollService.class).getUserCouponData(App.myAccount.data.sessionId, stateFilter,
                adapter.getNextPage(), adapter.getPageSize()).enqueue(new NetCallback<>(new BaseCallBack<CouponEntity>() {
            @Override
            public void onResult(CouponEntity couponEntity, int i) {

                // The refresh indicator is stopped on both success and failure.
                finishRefresh();
                // A missing body or missing data is handled as a load error.
                if (couponEntity == null || couponEntity.getData() == null) {
                    adapter.onLoadError();
                } else {
                    adapter.onLoadSuccess(couponEntity.getData().getList());

                    // Banner work happens only on tab 0 and only for a refresh, not for later
                    // pages. With no ad info yet, the host activity fetches it.
                    if (position == 0) {
                        if (adapter.isRefreshing()) {
                            if (activity2.adInfo == null) {
                                activity2.reqAdService();
                            } else {
                                handleAdBanner();
                            }
                        }
                    }
                }

            }
        }));
    }
}
