/*
 * Bottom dialog that lists the dolls inside one mix-doll entry and, when not in showMode, lets the
 * user pick one as the prize. newInstance stores mixDollId, showMode, catchId and num both in
 * fields and in the argument bundle, and onCreate restores them from the bundle so a recreated
 * dialog keeps them. onViewCreated fetches the mix details, posts the data on EventBus, shows the
 * count and builds the row adapter. Tapping a row opens GiftDetailsActivity. The select button
 * asks for confirmation through MessageDialog, then sends getUserChooseMixDoll with catchId. On
 * success it posts EVENT_SELECT_FINISH and dismisses the dialog.
 */
package com.dorsavik.ukaka.module.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.MixDollDetail;
import com.dorsavik.ukaka.bean.other.BaseBean;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatDialog;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.view.ShapeView;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftListDialog extends CompatDialog {
    @BindView(R.id.bg)
    ShapeView bg;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.catchdoll)
    TextView catchdoll;
    @BindView(R.id.redeemableforpoints)
    TextView redeemableforpoints;
    @BindView(R.id.allproducts)
    TextView allproducts;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private String mixDollId, num;
    private boolean showMode;
    private String catchId;

    /**
     * Values go into the fields for immediate use and into the arguments so that onCreate can
     * restore them after the system recreates the fragment.
     */
    public static GiftListDialog newInstance(String mixdollid, boolean showMode, String catchId, String num) {

        Bundle args = new Bundle();

        GiftListDialog fragment = new GiftListDialog();
        args.putString("mixDollId", mixdollid);
        args.putBoolean("showMode", showMode);
        args.putString("catchId", catchId);
        args.putString("num", num);
        fragment.setArguments(args);
        fragment.mixDollId = mixdollid;
        fragment.showMode = showMode;
        fragment.catchId = catchId;
        fragment.num = num;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gift_list_dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep whatever newInstance set, which is null or false for a
        // dialog created any other way.
        if (args != null) {
            mixDollId = args.getString("mixDollId");
            showMode = args.getBoolean("showMode");
            catchId = args.getString("catchId");
            num = args.getString("num");
        }
        // The style is set in onCreate, before the dialog window is built, so that it takes
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.retrofit.create(DollService.class).getMixDollDetails(mixDollId).enqueue(new Tcallback<BaseEntity<MixDollDetail.Data>>() {
            @Override
            public void onCallback(BaseEntity<MixDollDetail.Data> result, int requestType) {
                if (requestType > 0) {
                    // Subscribers receive the whole MixDollDetail.Data object before this dialog
                    // updates its own views.
                    EventBus.getDefault().post(result.data);
                    // The count is appended straight after the label, so three dolls show the
                    // label followed by 3 with no separator.
                    allproducts.setText("全部商品" + result.data.list.size());
                    recylerview.setAdapter(new BaseQuickAdapter<MixDollDetail.Data.Dolls, BaseViewHolder>(R.layout.gift_list_dialog_item, result.data.list) {

                        @Override
                        protected void convert(BaseViewHolder helper, MixDollDetail.Data.Dolls item) {
                            ImageView avatar = helper.getView(R.id.avatar);
                            ImageUtil.loadImg(GiftListDialog.this.getContext(), avatar, item.icon);
                            // Whether civ_lack is shown depends only on whether stock is zero or
                            // less.
                            helper.setGone(R.id.civ_lack, item.stock <= 0);
                            helper.setText(R.id.name, item.name);
                            helper.setText(R.id.price, "价格 " + item.price + "币／抓");
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // dollId is concatenated with an empty string to pass it as
                                    // the String that start expects.
                                    GiftDetailsActivity.start(GiftListDialog.this.getContext(), item.dollId + "", item.name);
                                }
                            });
                            // The select button appears only outside showMode and only for dolls
                            // in stock. For example, stock 0 or showMode true hides it.
                            if (!showMode && item.stock > 0) {
                                helper.setVisible(R.id.st_xuanta, true);
                            } else {
                                helper.setVisible(R.id.st_xuanta, false);
                            }
                            // The listener is set again on every bind, so a recycled row always
                            // acts on the item it currently shows.
                            helper.setOnClickListener(R.id.st_xuanta, new View.OnClickListener() {
                                private void chooseDoll(MixDollDetail.Data.Dolls item, View view1) {
                                    App.retrofit.create(DollService.class).getUserChooseMixDoll(catchId, item.dollId + "").enqueue(new Callback<BaseBean>() {
                                        @Override
                                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                            // A response with no body, for example an HTTP error
                                            // status, shows Retrofit's status message and stops
                                            // there.
                                            if (response.body() == null) {
                                                ToastUtil.show(response.message());
                                                return;
                                            }
                                            // Only code 200 counts as success. Any other code
                                            // shows the server's msg, and the dialog stays open so
                                            // the user can retry.
                                            if (response.body().code == 200) {
                                                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SELECT_FINISH));
                                                ToastUtil.show("选款成功，可前往我的娃娃列表查看");
                                                // The state-loss variant allows dismissal even if
                                                // the response arrives after the host has saved its
                                                // state.
                                                dismissAllowingStateLoss();
                                            } else {
                                                ToastUtil.show(response.body().msg);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<BaseBean> call, Throwable t) {

                                        }
                                    });
                                }

                                @Override
                                public void onClick(View v) {
                                    // The request is sent only from the confirm button's listener,
                                    // so cancelling the prompt sends nothing.
                                    MessageDialog.newCleanIns().setMsg("是否确定选择" + item.name + "为奖品？").setButton("取消", "确定").setOnClickListener(view -> {
                                        chooseDoll(item, view);
                                    }).showAllowingLoss(getActivity().getSupportFragmentManager(), null);

                                }
                            });
                        }
                    });
                }
            }
        });
        // The layout manager is set right away, while the adapter is attached only when the
        // response arrives.
        recylerview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        // The close icon dismisses without any request. The state-loss variant keeps this working
        // after the state has been saved.
        dismissAllowingStateLoss();
    }

}
