/*
 * Fills a home-screen section from several server calls: a looping gallery banner, a small paged
 * banner with a dot indicator, a row of action icons, a row of hot items, a list of newcomer
 * themes and a tappable conversion image. The adapters are built in onCreate, attached to the
 * bound views in onViewCreated, and filled later by the callbacks that refresh() starts. The icon
 * request chains into the doll request, which then calls updateActionLayout, so the layout logic
 * always sees the latest action count. The loaded flag decides whether the large banner is set up
 * for the first time or only notified of new data. EventBus is registered in onCreate and
 * unregistered in onDestroyView, and onEventMainThread routes refresh events to
 * onRefreshRequested.
 */
package com.dorsavik.ukaka.module.home;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.NewcomerSignEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.BannerWrap;
import com.dorsavik.ukaka.bean.HomeAction;
import com.dorsavik.ukaka.bean.HomeIconInfo;
import com.dorsavik.ukaka.bean.MachineBean;
import com.dorsavik.ukaka.bean.MachineWrap;
import com.dorsavik.ukaka.bean.NewUserThematic;
import com.dorsavik.ukaka.bean.other.UserConversionInfo;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.BannerAdapter;
import com.dorsavik.ukaka.view.ComposeTextView;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.LoopViewPager;
import com.yc.cn.ycbannerlib.gallery.GalleryRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The adapters are kept as fields so the asynchronous callbacks in refresh() can replace their
 * data without touching view setup.
 */
@Deprecated
public class HomeBannerFrag extends CompatFragment {

    public RecyclerAdapter<NewUserThematic.Thematic> newcomerAdapter;
    public RecyclerAdapter<MachineBean> hotAdapter;
    public RecyclerAdapter<NewcomerSignEntity.DayList> signAdapter;
    public RecyclerAdapter<HomeAction> actionAdapter;
    public HomeBannerAdapter homeAdapter;
    public BannerAdapter bannerAdapter;
    /**
     * Stays false until the first successful large-banner response; after that, later responses
     * only notify homeAdapter instead of setting up bannerLarge again.
     */
    public boolean loaded;


    @BindView(R.id.banner_small)
    public LoopViewPager bannerSmall;
    @BindView(R.id.rv_actions)
    public RecyclerView rvActions;
    @BindView(R.id.banner_large)
    public GalleryRecyclerView bannerLarge;
    @BindView(R.id.banner_indicator)
    public MagicIndicator bannerIndicator;
    @BindView(R.id.v_wave)
    public View vWave;
    @BindView(R.id.corner)
    public View corner;
    @BindView(R.id.rv_hot)
    public RecyclerView rvHot;
    @BindView(R.id.hot_frame)
    public LinearLayout hotFrame;
    @BindView(R.id.corner_catch)
    public View cornerCatch;
    @BindView(R.id.v_wave_catch)
    public View vWaveCatch;
    @BindView(R.id.rv_newcomer_area)
    public RecyclerView rvNewcomerArea;
    @BindView(R.id.cons_newcomer_sign)
    public View consNewcomerSign;
    @BindView(R.id.civ_img)
    public CusImageView civImg;


    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so onEventMainThread can receive MsgEvent posts from this point on.
        EventBus.getDefault().register(this);

        // The adapters are created before any view exists; onViewCreated attaches them to their
        // RecyclerViews and pager.
        homeAdapter = new HomeBannerAdapter();
        bannerAdapter = new BannerAdapter(getContext());
        // Each action item shows its desc text and icon, and a tap passes its link to
        // APPUtils.jumpUrl.
        actionAdapter = new RecyclerAdapter<HomeAction>(getContext(), R.layout.list_home_action) {
            @Override
            public void convert(BaseViewHolder helper, HomeAction item) {
                String actionDesc = item.desc;
                helper.setText(R.id.tv_action_name, actionDesc);
                ImageUtil.loadCoverInto(mContext, item.icon, (ImageView) helper.getView(R.id.iv_icon));
                helper.setOnItemClickListener(v -> {
                    onActionClick(item, v);
                });
            }

            private void onActionClick(HomeAction item, View v) {
                APPUtils.jumpUrl(mContext, item.link);
            }
        };
        hotAdapter = new RecyclerAdapter<MachineBean>(getContext(), R.layout.list_hot) {
            @Override
            public void convert(BaseViewHolder helper, MachineBean item) {
                // iv_status is activated only when the item reports isHot(); a tap opens the
                // jumpList route with that item's dollId.
                helper.setImageUrl(R.id.iv_icon, item.icon)
                        .setActivated(R.id.iv_status, item.isHot())
                        .setOnItemClickListener(v -> {
                            onHotClick(item, v);
                        });
            }

            private void onHotClick(MachineBean item, View v) {
                APPUtils.jumpUrl(HomeBannerFrag.this.getActivity(), "app://jumpList?dollId=" + item.dollId);
            }
        };

        // Each theme row holds its own horizontal RecyclerView, and every bind gives it a new
        // layout manager and a new sub-adapter, so a recycled row never keeps the previous theme's
        // cover items.
        newcomerAdapter = new RecyclerAdapter<NewUserThematic.Thematic>(getContext(), R.layout.newcomer_common_layout) {
            @Override
            public void convert(BaseViewHolder helper, NewUserThematic.Thematic item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_title_sub, item.getSlogen());
                RecyclerView rv = (RecyclerView) helper.getView(R.id.rv_data);
                rv.setLayoutManager(new LinearLayoutManager(HomeBannerFrag.this.getContext(), RecyclerView.HORIZONTAL, false));
                RecyclerAdapter<NewUserThematic.Thematic.CoverPic> adapterSub =
                        new RecyclerAdapter<NewUserThematic.Thematic.CoverPic>(HomeBannerFrag.this.getContext(), R.layout.newcomer_common_layout_sub) {
                            @Override
                            public void convert(BaseViewHolder helper, NewUserThematic.Thematic.CoverPic a) {
                                ImageUtil.loadImg(HomeBannerFrag.this, (ImageView) helper.getView(R.id.iv_img), a.getIcon());
                                int isFree = a.isFree();
                                // Any isFree value above zero counts as free; zero or a negative
                                // value leaves iv_status inactive.
                                boolean isFreeBool = isFree > 0 ? true : false;
                                helper.setActivated(R.id.iv_status, isFreeBool).setText(R.id.tv_doll_name, a.getName());
                                ComposeTextView tv = (ComposeTextView) helper.getView(R.id.tv_price);
                                tv.setLeftText(String.valueOf(a.getPrice()));
                                TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_original_price);
                                // An old price of 0 hides the original-price text. A non-zero
                                // value such as 30 is formatted through exp_cash_price with "30"
                                // and drawn with a strike-through.
                                if (a.getOldPrice() == 0) {
                                    tvOriginalPrice.setVisibility(View.GONE);
                                } else {
                                    tvOriginalPrice.setVisibility(View.VISIBLE);
                                    tvOriginalPrice.setText(HomeBannerFrag.this.getString(R.string.exp_cash_price, String.valueOf(a.getOldPrice())));
                                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                                helper.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // requireContext throws if the fragment is no longer
                                        // attached when the item is tapped.
                                        APPUtils.jumpUrl(HomeBannerFrag.this.requireContext(), "app://jumpList?dollId=" + a.getDollId());
                                    }
                                });
                            }
                        };
                rv.setAdapter(adapterSub);
                adapterSub.setNewData(item.getCoverPicList());
            }
        };
    }

    /**
     * b is true when more than three hot items loaded. The actions row shows whenever actions
     * exist. The catch wave and corner show only when the hot area is hidden and actions exist,
     * and in that case rvActions is re-anchored onto them.
     */
    public final void updateActionLayout(boolean b) {
        // 热门娃娃多于3个时显示热门区域
        setVisible(b, hotFrame, vWave, corner);

        boolean existActions = actionAdapter.getDataSize() > 0;
        setVisible(existActions, rvActions);

        // Example: 2 hot items and 4 actions give b false and catcher true, so rvActions is
        // centred on vWaveCatch. With 5 hot items, catcher is false and rvActions sits below
        // civImg with an s13 margin.
        boolean catcher = !b && actionAdapter.getDataSize() > 0;
        setVisible(catcher, cornerCatch, vWaveCatch);
        // The cast requires rvActions to sit directly inside a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvActions.getLayoutParams();


        if (catcher) {
            // topToBottom is cleared so it does not compete with the top and bottom constraints to
            // vWaveCatch.
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToTop = vWaveCatch.getId();
            layoutParams.bottomToBottom = vWaveCatch.getId();
            layoutParams.topMargin = 0;
        } else {
            // Both vWaveCatch constraints are cleared before rvActions is anchored back under
            // civImg.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin = App.mContext.getResources().getDimensionPixelSize(R.dimen.s13);
            layoutParams.topToBottom = civImg.getId();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_banner;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerLarge is released when the fragment itself is destroyed, after the view-level
        // teardown.
        bannerLarge.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(@NonNull MsgEvent msgEvent) {
        // Only EVENT_REFRESH_HOME_SIGN is handled; every other what value is ignored.
        switch (msgEvent.what) {
            case MyConstants.EVENT_REFRESH_HOME_SIGN:
                onRefreshRequested();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's start and stop are forwarded so the gallery's running state follows the
        // fragment's lifecycle.
        bannerLarge.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerLarge.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources resources = getResources();
        int spaceGapH = resources.getDimensionPixelSize(R.dimen.s13);
        int vMargin = resources.getDimensionPixelSize(R.dimen.s16);
        // The gallery gets a delay of 3000, starts at position 0 and draws from homeAdapter. Its
        // items are spaced by s13 with an s16 vertical margin.
        bannerLarge.setDelayTime(3000).setSelectedPosition(0).setDataAdapter(homeAdapter);
        bannerLarge.addItemDecoration(new LinearDivider(spaceGapH, vMargin));

        // The small banner, its indicator and bannerAdapter are linked in both directions: the
        // indicator gets the adapter's dot navigator, and the adapter gets the pager.
        bannerIndicator.setNavigator(bannerAdapter.getDotIndicator());
        bannerSmall.setPageMargin(resources.getDimensionPixelSize(R.dimen.s10));
        bannerSmall.setAdapter(bannerAdapter);
        bannerSmall.bindIndicator(bannerIndicator);
        bannerAdapter.setViewPager(bannerSmall);

        rvActions.setAdapter(actionAdapter);
        rvActions.addItemDecoration(new LinearDivider(getResources().getDimensionPixelSize(R.dimen.s7), 0));

        // The hot row's outer and inner gaps come from APPUtils.getWidth with these factors; the
        // same value a is used on both outer edges.
        int a = APPUtils.getWidth(getContext(), 3.5f);
        int b = APPUtils.getWidth(getContext(), 5.33f);
        rvHot.addItemDecoration(new LinearDivider(a, b, a));
        rvHot.setAdapter(hotAdapter);

        rvNewcomerArea.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNewcomerArea.setAdapter(newcomerAdapter);

        // A tap is always tracked. The page opens only once loadUserConversion has stored a
        // non-empty H5NewWelfare URL.
        civImg.setOnClickListener(v -> {
            APPUtils.eventTrack(1, 1);
            if (!TextUtils.isEmpty(AppConfig.H5NewWelfare)) {
                WebViewActivity.toWebView(activity, AppConfig.H5NewWelfare);
            }
        });

    }

    /**
     * Starts independent requests whose responses can arrive in any order. Only the doll request
     * is ordered, because it runs after the icon request succeeds.
     */
    public void refresh() {
        loadHomeIcons();

        getApi().reqBanner("bannerPlus").enqueue(new Tcallback<BaseEntity<BannerWrap>>() {
            @Override
            public void onCallback(BaseEntity<BannerWrap> item, int code) {
                // A code above zero is treated as success; on failure the banner keeps whatever it
                // showed before.
                if (code > 0) {
                    List<BannerWrap.Bean> list = item.data.getList();
                    // An empty server list is padded with two local drawables so the gallery
                    // always has items. onBindViewHolder shows these placeholders as an image
                    // only.
                    if (list.isEmpty()) {
                        BannerWrap.Bean bean = new BannerWrap.Bean();
                        BannerWrap.Bean bean1 = new BannerWrap.Bean();
                        bean.localRes = R.drawable.aa;
                        bean1.localRes = R.drawable.banner_moren_2;
                        list.add(bean);
                        list.add(bean1);
                    }
                    homeAdapter.setData(list);
                    // The gallery is given the real item count, not the Integer.MAX_VALUE that
                    // getItemCount may report.
                    bannerLarge.setSize(homeAdapter.getData().size());
                    // On the first success the gallery is set up and given a horizontal layout
                    // manager; later successes only notify the adapter.
                    if (loaded) {
                        homeAdapter.notifyDataSetChanged();
                    } else {
                        bannerLarge.setUp();
                        bannerLarge.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    }
                    loaded = true;
                }
            }
        });

        getApi().reqBanner("first").enqueue(new Tcallback<BaseEntity<BannerWrap>>() {
            @Override
            public void onCallback(BaseEntity<BannerWrap> item, int code) {
                if (code > 0) {
                    List<BannerWrap.Bean> list = item.data.getList();
                    // The small banner falls back to a single local drawable when the list is
                    // empty.
                    if (list.isEmpty()) {
                        BannerWrap.Bean bean = new BannerWrap.Bean();
                        bean.localRes = R.drawable.banner_moren_3;
                        list.add(bean);
                    }
                    bannerAdapter.setDataAndNotify(list);

                }
            }
        });

        getApi().getNewUserThematic().enqueue(new Tcallback<BaseEntity<NewUserThematic>>() {
            @Override
            public void onCallback(BaseEntity<NewUserThematic> item, int code) {
                if (code > 0) {
                    // The newcomer list is hidden when data is null, when its list is empty, or
                    // when the request fails.
                    if ((null == item.data) || item.data.getList().isEmpty()) {
                        hide(rvNewcomerArea);
                    } else {
                        show(rvNewcomerArea);
                        newcomerAdapter.setNewData(item.data.getList());
                    }
                } else {
                    hide(rvNewcomerArea);
                }
            }
        });

        loadUserConversion();
    }

    /**
     * Makes the large banner loop. With more than two items it reports Integer.MAX_VALUE positions
     * and folds each position back with a modulo; with one or two items it reports the real size
     * and does not loop.
     */
    public class HomeBannerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        public List<BannerWrap.Bean> items = new ArrayList<>();

        /**
         * A banner item with a doll shows a toast if the doll is marked fake, and otherwise opens
         * that doll's list. An item without a doll opens its url, and only when the url is
         * non-empty.
         */
        private void handleItemClick(boolean hasDoll, BannerWrap.Bean item, View v) {
            if (hasDoll) {
                if (item.fakeDoll) {
                    ToastUtil.show("娃娃即将上线，敬请期待～");
                } else {
                    APPUtils.jumpUrl(getActivity(), "app://jumpList?dollId=" + item.doll.dollId);
                }
            } else {
                if (!TextUtils.isEmpty(item.url)) {
                    APPUtils.jumpUrl(getContext(), item.url);
                }
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_mac, parent, false);
            return new BaseViewHolder(getContext(), itemView);
        }

        @Override
        public int getItemCount() {
            if (items.size() > 2) {
                return Integer.MAX_VALUE;
            } else {
                return items.size();
            }
        }

        /**
         * The previous list object is emptied, then the adapter keeps a reference to data itself,
         * so later changes to data show up here.
         */
        public void setData(List<BannerWrap.Bean> data) {
            items.clear();
            items = data;
        }

        public List<BannerWrap.Bean> getData() {
            return items;
        }


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // This guard also prevents the modulo below from dividing by zero.
            if (getData() == null || getData().isEmpty()) {
                return;
            }
            // Example: with 3 items, position 7 maps to index 1.
            int index = position % getData().size();
            BannerWrap.Bean bean = getData().get(index);
            APPUtils.setPercentSize(holder.itemView, 0, 67.2f);
            boolean hasDoll = bean.doll != null;
            holder.setVisible(R.id.doll_frame, hasDoll);
            // A local placeholder shows only its drawable. The price and URL image are not set for
            // it, and its click listener does nothing.
            if (bean.localRes != 0) {
                holder.setImageResource(R.id.iv_photo, bean.localRes);
                holder.setOnItemClickListener(v -> { });
                return;
            }
            // fileid is used first; for a doll item with an empty fileid, the doll's icon is used
            // if it has one.
            String fileId = bean.fileid;
            if (hasDoll) {
                holder.setText(R.id.tv_price, "" + bean.doll.price);
                ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
                if (TextUtils.isEmpty(bean.fileid) && !TextUtils.isEmpty(bean.doll.icon)) {
                    fileId = bean.doll.icon;
                }
                ImageUtil.loadInto(getContext(), fileId, ivPhoto);
            } else {
                holder.setImageUrl(R.id.iv_photo, fileId);
            }
            holder.setOnItemClickListener(v -> handleItemClick(hasDoll, bean, v));
        }
    }

    /**
     * On success the actions are replaced before the dolls load. On failure loadDolls is not
     * called, so the hot row and updateActionLayout are not updated.
     */
    public final void loadHomeIcons() {
        getApi().reqHomeIcon().enqueue(new Tcallback<BaseEntity<HomeIconInfo>>() {
            @Override
            public void onCallback(BaseEntity<HomeIconInfo> item, int code) {
                if (code > 0) {
                    List<HomeAction> list = item.data.list;
                    actionAdapter.setNewData(list);
                    loadDolls();
                }
            }
        });
    }

    public final void onRefreshRequested() {
    }

    public final void loadDolls() {
        // The arguments "-4", page 1 and a size of 20 are passed to the request unchanged.
        getApi().reqDollist("-4", 1, 20).enqueue(new Tcallback<BaseEntity<MachineWrap>>() {
            @Override
            public void onCallback(BaseEntity<MachineWrap> item, int code) {
                if (code > 0) {
                    hotAdapter.setNewData(item.data.dolls);
                    // The threshold is more than three: 4 items show the hot area, 3 do not.
                    updateActionLayout(hotAdapter.getDataSize() > 3);
                    if (getActivity() instanceof HomeActivity) {
                        // The HomeActivity indicator is enabled when either the hot area or the
                        // actions row has content.
                        boolean visible = hotAdapter.getDataSize() > 3 || actionAdapter.getDataSize() > 0;
                        ((HomeActivity) getActivity()).setIndicatorEnabled(visible);
                    }
                }
            }
        });
    }

    public final void loadUserConversion() {
        // This request goes through App.retrofit directly instead of getApi().
        App.retrofit.create(DollService.class)
                .reqUserConversion()
                .enqueue(new Tcallback<BaseEntity<UserConversionInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<UserConversionInfo> item, int code) {
                        if (code > 0) {
                            // The show event is tracked only when the image was hidden before this
                            // response, so repeated successes while it is visible are not tracked
                            // again.
                            if (civImg.getVisibility() == View.GONE) {
                                APPUtils.eventTrack(0, 1);
                            }
                            show(civImg);
                            ImageUtil.loadImg(HomeBannerFrag.this, civImg, item.data.getImage());
                            // The URL is stored in AppConfig.H5NewWelfare, where the civImg click
                            // handler reads it.
                            AppConfig.H5NewWelfare = item.data.getUrl();
                        } else {
                            hide(civImg);
                        }
                    }
                });
    }

}
