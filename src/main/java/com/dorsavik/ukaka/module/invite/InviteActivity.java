/*
 * Invitation hub screen. It shows the user's own invite code, reward and pending/completed counts,
 * the list of invited users and an optional ad banner, and it starts the share flow. initData
 * shows the cached code, then fires three independent async requests (invite info, invitation
 * status, ad). Their callbacks fill the views in whatever order they return. Four fields carry
 * results between callbacks and clicks: inviteCode feeds the share title, inviteInfo gates the
 * input-code button, invited decides which panel InputInvitationCodeActivity opens with, and
 * adInfo supplies the banner link. Methods named onEventMainThread handle share results and code
 * submissions delivered as events.
 */
package com.dorsavik.ukaka.module.invite;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.net.Tcallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdLiteral;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.InvitationEntity;
import com.dorsavik.ukaka.bean.ShareSuccessInfo;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.invite.InviteInfo;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.base.ShareViewProvider;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.QrCodeUtils;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.ShapeText;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_top_icon)
    ImageView ivTopIcon;
    @BindView(R.id.iv_invite_tip)
    ImageView ivInviteTip;
    @BindView(R.id.iv_my_score_tip)
    ImageView ivMyScoreTip;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_desc)
    TextView tvMoneyDesc;
    @BindView(R.id.cl_money)
    ConstraintLayout clMoney;
    @BindView(R.id.tv_un_complete)
    TextView tvUnComplete;
    @BindView(R.id.tv_un_complete_desc)
    TextView tvUnCompleteDesc;
    @BindView(R.id.cl_un_complete)
    ConstraintLayout clUnComplete;
    @BindView(R.id.tv_is_complete)
    TextView tvIsComplete;
    @BindView(R.id.tv_is_complete_desc)
    TextView tvIsCompleteDesc;
    @BindView(R.id.cl_is_complete)
    ConstraintLayout clIsComplete;
    @BindView(R.id.cl_invite_content)
    ConstraintLayout clInviteContent;
    @BindView(R.id.iv_make_money)
    ImageView ivMakeMoney;
    @BindView(R.id.tv_invite_now)
    ShapeText tvInviteNow;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.iv_welfare_bg)
    View ivWelfareBg;
    @BindView(R.id.st_welfare)
    ShapeText stWelfare;
    @BindView(R.id.iv_welfare)
    ImageView ivWelfare;
    @BindView(R.id.cl_welfare)
    ConstraintLayout clWelfare;
    @BindView(R.id.tv_welfare)
    TextView tvWelfare;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.bn_input_code)
    TextView bnInputCode;
    /**
     * Set to the first ad only when the ad request returns a non-empty list. The banner container
     * is made visible in the same step.
     */
    private AdServiceInfo.AdServiceInnerInfo adInfo;
    /**
     * Created only on the first share attempt per user ID. It is dismissed once the permission
     * result arrives.
     */
    private ShareTipsDialog shareTipsDialog;
    /**
     * Stays null until the first successful reqInviteInfo response. Until then, taps on the
     * input-code button do nothing.
     */
    private InviteInfo inviteInfo;
    /**
     * Set to the raw value from queryInvitation, or to 1/0 by the Invite event. Any value above 0
     * opens InputInvitationCodeActivity on its invite-friend panel.
     */
    private int invited;
    private String inviteCode;

    @Override
    public void initData() {
        // The cached code is shown at once and is empty before the first successful reqInviteInfo
        // stores it. This field holds the code for the share title. The response updates it along
        // with the view and the cache.
        inviteCode = MMKV.defaultMMKV().decodeString("ivt_cd", "");
        // For example, a cached code "AB12" shows as "我的邀请码：AB12", and an empty cache shows only
        // the label.
        tvInviteCode.setText(String.format("我的邀请码：%s", inviteCode));
        loadInviteInfo();

        reqAdService();
    }

    /**
     * Any share code other than 0 to 5 is ignored. Only code 1 reports the share to the server,
     * sending the shared content, a share type of 0 and the device IMEI.
     */
    public void onEventMainThread(ShareRespond shared) {

        if (shared == null) return;
        switch (shared.code) {
            case 1:        // 分享成功
                HashMap<String, Object> params = new HashMap<>();
                params.put("share", MyContext.MyShare);
                params.put("shareType", 0);
                params.put("imei", MyConstants.IMEI);
                App.retrofit.create(DollService.class).shareSuccess(params).enqueue(new Tcallback<BaseEntity<ShareSuccessInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<ShareSuccessInfo> result, int code) {
                        if (code > 0) {
                            ToastUtil.show("分享成功");
                        }
                    }
                }.acceptNullData(true));
                break;
            case 0:
                break;
            case 2:   // 分享取消
                ToastUtil.showToast(this, "分享取消");
                break;
            case 3:   // 分享失败
                ToastUtil.showToast(this, "分享失败");
                break;
            case 4:   // 分享出现错误
            // Codes 4 and 5 both show the same error toast. This is the last case, so no break is
            // needed.
            case 5:   // 分享出现错误
                ToastUtil.showToast(this, "分享出现错误");
        }
    }

    @OnClick({R.id.tv_invite_now, R.id.bn_input_code, R.id.cl_money, R.id.cl_un_complete,
            R.id.cl_is_complete, R.id.iv_make_money, R.id.iv_question, R.id.iv_welfare_close,
            R.id.iv_welfare, R.id.st_welfare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_welfare_close:
                hideView(clWelfare);
                break;
            case R.id.iv_welfare:
            case R.id.st_welfare:
                // 跳转 adInfo.link
                APPUtils.jumpUrl(this,adInfo.link);
                break;
            case R.id.tv_invite_now:
                // 立即邀请
                showShareDialog();
                break;
            case R.id.iv_question:
                // 邀请规则
                InviteTipsDialog dialog = InviteTipsDialog.newInstance();
                dialog.showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.iv_make_money:
                // 赚钱攻略
                WebViewActivity.toWebView(this, AppConfig.H5_MAKING_MONEY);
                break;
            case R.id.cl_is_complete:
                // 已完成
                InviteRecordActivity.start(this, 1);
                break;
            case R.id.cl_un_complete:
                // 待完成
                InviteRecordActivity.start(this, 0);
                break;
            case R.id.cl_money:
                // 我的奖励
                APPUtils.startActivity(this, MyBonusActivity.class);
                break;
            case R.id.bn_input_code:
                // 输入邀请码
                if (inviteInfo != null) {
                    InputInvitationCodeActivity.start(this, invited > 0);
                }
                break;
        }
    }

    /**
     * 关闭分享提示视图,如果已经显示的情况下
     */
    private void dismissShareTipsDialog() {
        if (null != shareTipsDialog) shareTipsDialog.dismissAllowingStateLoss();
    }

    private void loadInviteInfo() {
        getApi().reqInviteInfo("Android").enqueue(new Tcallback<BaseEntity<InviteInfo>>() {
            @Override
            public void onCallback(BaseEntity<InviteInfo> result, int code) {
                if (code > 0) {
                    // Caches the code under "ivt_cd" so the next visit can show it immediately in
                    // initData. The field, the label and inviteInfo are all refreshed from the
                    // same response.
                    MMKV.defaultMMKV().encode("ivt_cd", result.data.inviteCode);
                    inviteCode = result.data.inviteCode;
                    tvInviteCode.setText(String.format("我的邀请码：%s", result.data.inviteCode));
                    tvMoney.setText(result.data.rewardNum);
                    tvUnComplete.setText(result.data.waitSuccess);
                    tvIsComplete.setText(result.data.success);
                    inviteInfo = result.data;

                    List<InviteInfo.InviteUsers> inviteUsers = result.data.inviteUsers;
                    // The divider and the list are shown only when there are invited users. With a
                    // null or empty list they keep their layout visibility.
                    if (inviteUsers != null && !inviteUsers.isEmpty()) {
                        showView(ivLine, recycleView);

                        // A new adapter is built on each successful load and holds the response's
                        // list directly.
                        RecyclerAdapter adapter = new RecyclerAdapter<InviteInfo.InviteUsers>(InviteActivity.this
                                , R.layout.item_invite_user, inviteUsers) {
                            @Override
                            public void convert(BaseViewHolder helper, InviteInfo.InviteUsers item) {
                                helper.setText(R.id.tv_name, item.nick);
                                helper.setText(R.id.tv_date, TransitionTime.formatCustomTime(item.inviteTime, "yyyy-MM-dd HH:mm"));
                                helper.setImageUrlQuick(R.id.cv_avatar, item.icon);

                                TextView status = helper.getView(R.id.tv_status);
                                // Status 0 means pending and is shown in orange-red. Every other
                                // value counts as completed and is shown in gray.
                                status.setText(item.status == 0 ? "待完成" : "已完成");
                                int color = item.status == 0 ? 0xffff6149 : 0xff878787;
                                status.setTextColor(color);
                            }
                        };
                        recycleView.setLayoutManager(new LinearLayoutManager(InviteActivity.this));
                        recycleView.setAdapter(adapter);
                        recycleView.setNestedScrollingEnabled(false);
                    }
                }
            }
        });

        // This runs in parallel with reqInviteInfo. Only invited == 1 hides the input-code button,
        // and any other value shows it.
        getApi().queryInvitation().enqueue(new Tcallback<BaseEntity<InvitationEntity>>() {
            @Override
            public void onCallback(BaseEntity<InvitationEntity> result, int code) {
                if (code > 0) {
                    invited = result.data.invited;
                    if (result.data.invited == 1) {
                        hideView(bnInputCode);
                    } else {
                        showView(bnInputCode);
                    }
                }
            }
        });
    }

    private void showShareDialog() {

        // The flag key includes the current user ID, so the tips dialog appears once per user. The
        // flag is written before the dialog is shown, so a later attempt skips it even if this one
        // is cancelled.
        if (!MMKV.defaultMMKV().decodeBool("share_tips" + Account.curUid(), false)) {
            MMKV.defaultMMKV().encode("share_tips" + Account.curUid(), true);
            shareTipsDialog = ShareTipsDialog.newInstance(0);
            shareTipsDialog.showAllowingLoss(getSupportFragmentManager(), null);
        }
        // Storage permission is requested on every share tap. Both outcomes dismiss the tips
        // dialog if it was created.
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                dismissShareTipsDialog(); // 关闭提示
                ShareViewProvider provider = new ShareViewProvider(InviteActivity.this, R.layout.share_invite) {
                    @Override
                    public void fillShareView(View rootView) {

                        CircleImageView cv_avatar = rootView.findViewById(R.id.cv_avatar);
                        RoundedImageView iv_qr = rootView.findViewById(R.id.cv_qr_code);

                        // The avatar is loaded synchronously while the share view is being filled,
                        // so the bitmap is ready when it is set below.
                        Bitmap head = ImageUtil.loadOnlySync(InviteActivity.this, App.myAccount.data.avatar);

                        String url = String.format(AppConfig.H5_SHARE_DOWNLOAD, Account.curUid());
                        if (!TextUtils.isEmpty(url)) {
                            // The QR code's side is 20.5% of the screen width. On a
                            // 1080-pixel-wide screen, 1080 × 0.205 = 221.4, which truncates to 221
                            // pixels.
                            int width = (int) (App.screen_width * 0.205f);
                            Bitmap src = QrCodeUtils.getInstance().getTvQrCodeBitmapMargin(url,
                                    width, width, null, App.mContext.getResources(), R.mipmap.ic_launcher, "0");
                            iv_qr.setImageBitmap(src);
                        }

                        cv_avatar.setImageBitmap(head);
                    }
                };

                ShareDialog dialog = ShareDialog.newInstance(provider);
                // Uses the current inviteCode field: the cached value, or the server value once
                // reqInviteInfo has succeeded.
                dialog.setShareTitle(String.format("我的邀请码：%s", inviteCode));
                dialog.showAllowingLoss(getSupportFragmentManager(), null);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                dismissShareTipsDialog();
                ToastUtil.show("获取不到存储权限,无法分享");

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.ac_invite;
    }

    /**
     * Keeps invited in step with a submission made in InputInvitationCodeActivity, so the next tap
     * on the input-code button opens the friend panel. The button's visibility is not changed
     * here.
     */
    public void onEventMainThread(EventTypes.Invite event) {
        invited = event.hasSubmit ? 1 : 0;
    }

    private void reqAdService() {
        // The position and scene are sent as enum ordinals, so reordering those enum constants
        // changes the values sent.
        App.adServiceRetrofit
                .create(DollService.class)
                .reqAdService("ukk", AdLiteral.Position.Invite.ordinal(), AdLiteral.Scene.Page.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
            @Override
            public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                if (code > 0) {
                    // 优先图片，如果图片为空，展示文本
                    List<AdServiceInfo.AdServiceInnerInfo> adList = result.data.adList;
                    if (adList != null && !adList.isEmpty()) {
                        adInfo = adList.get(0);
                        showView(clWelfare);
                        // The image wins whenever adImage is non-empty. Otherwise adText is shown
                        // with its background and label, and the image view is hidden.
                        if (!TextUtils.isEmpty(adInfo.adImage)) {
                            ImageUtil.loadInto(InviteActivity.this, adInfo.adImage, ivWelfare);
                            hideView(ivWelfareBg, stWelfare, tvWelfare);
                            showView(ivWelfare);
                        } else {
                            tvWelfare.setText(adInfo.adText);
                            showView(ivWelfareBg, stWelfare, tvWelfare);
                            hideView(ivWelfare);
                        }
                    }
                }
            }
        });
    }
}
