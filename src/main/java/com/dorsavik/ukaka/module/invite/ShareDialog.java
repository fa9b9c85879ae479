/*
 * Shows a share panel that sends a title, text, link and image to several share targets through
 * ComposeManager, or opens a face-to-face invite dialog. Content comes from a WebShareParam, from
 * fields the caller sets (bitmaps, count, icon, mode), or from defaults set in initData. initData
 * runs once the views are bound and either shows the allowed rows or starts the only allowed
 * target at once. A row click goes through APPUtils.beforeJumpToOtherApp to shareByIndex. Each
 * share method sets platform and shareChannel, then builds params either from the dialog's own
 * fields or through buildParams and fillParamsFromShareParam, which read platform and rewrite
 * useLocalBitmap; the share methods then read useLocalBitmap to choose a route before posting
 * events and scheduling the dismiss.
 */
package com.dorsavik.ukaka.module.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.LUtils;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.bean.other.WebShareParam;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.base.ShareViewProvider;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.FileUtil;
import com.dorsavik.ukaka.util.SPUtils;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TrackUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ShareDialog extends ExposedDialogFragment {

    /**
     * Platform keys are compared against the WebShareParam share list and picture list and stored
     * in platform; shareWeixin treats only PLATFROM_WX_PYQ as the case that gives channel CIRCLE
     * and flag 1.
     */
    public static final String PLATFROM_WX_PYQ    = "weixin_friend";  // 微信
    public static final String PLATFROM_WX_FRIEND = "weixin";    //朋友
    public static final  String PLATFROM_FACE      = "face";
    public static final String PLATFROM_QZONE     = "qzone";
    public static final String PLATFROM_SINA      = "sina";

    /**
     * Channel codes are kept in shareChannel and sent in SendShareToServer and EVENT_SHARED
     * events; in shareImage and saveAndShare only WEIBO takes a different route.
     */
    public static final int WECHAT  = 100;
    public static final int CIRCLE  = 200;
    public static final int QZONE   = 300;
    public static final int WEIBO   = 400;
    public static final int QQ      = 500;
    public static final  int FACE    = 600;
    /**
     * These are instance fields compared with mode, and mode starts at 0, which matches none of
     * them, so the mode-specific text in the share methods and buildParams applies only after a
     * caller sets mode.
     */
    public int modeInvite = 1;
    public int modeAlbum  = 2; // 专辑
    public int modeImage  = 3;
    public int modeDoll   = 4;    // 抓到娃娃

    public        int                 mode;
    /**
     * Written by each share method before sending, then read by sendShareEvent and
     * scheduleAutoDismiss, so those two must run after the channel is set.
     */
    public int                   shareChannel;// 分享渠道
    public Context               context;
    @BindView(R.id.v_bg)         public  View       vBg;
    @BindView(R.id.iv_close)     public ImageView          ivClose;
    @BindView(R.id.tv_share)     public TextView           tvShare;
    @BindView(R.id.ll_container) public View               llContainer;
    @BindView(R.id.ll_wx_pengyouquan)
    public LinearLayout              llWxPengyouquan;
    @BindView(R.id.ll_wx_haoyou)
    public LinearLayout              llWxHaoyou;
    @BindView(R.id.ll_qq_zone)   public LinearLayout       llQqZone;
    @BindView(R.id.ll_sina_weibo)  public LinearLayout            llSinaWeibo;
    @BindView(R.id.ll_face_to_face)  public LinearLayout           llFaceToFace;
    /**
     * While this is null and a provider is set, isProviderPending blocks every share; once it is
     * non-null, isPicForPlatform returns false, so shares go through buildParams.
     */
    public       Bitmap              shareBitmap;
    public       String              linkUrl;
    public       String              content;
    public       String              title;
    public       int                 iconRes;
    public       List<String>        shareList;
    /**
     * Holds either one platform key or several keys joined by commas, as in "weixin,qzone", and is
     * matched against platform.
     */
    public       String              picTypes;      // 分享那些 图片形式的
    public       String              picUrl;
    public       WebShareParam       shareParam;
    public       String              platform;
    public       boolean             isNotDim;
    public       boolean             specialType;
    public       Bitmap customIcon;
    public       int count;
    public       String shareTitle;
    public ShareViewProvider      provider;
    public String                inviteCode;
    public Bitmap                secondBitmap;
    /**
     * Rewritten by shareWeixin, buildParams and fillParamsFromShareParam; shareQzone and shareSina
     * only read it, so when buildParams leaves it alone they see the default or the value left by
     * an earlier share.
     */
    public boolean               useLocalBitmap = true;// 使用本地图片分享 ， 使用单独分享url 图片,weixin/qqzone/face
    /**
     * Copied from shareParam.isShareClose in initData; when false, scheduleAutoDismiss leaves the
     * dialog open after a share.
     */
    public boolean               autoDismiss = true;

    /**
     * Keeps its inputs in plain fields and passes an empty Bundle; the context stored here is
     * replaced by getContext() in onCreate.
     */
    public static ShareDialog newInstance(Context context, WebShareParam shareParam, boolean isNotDim) {

        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.context = context;
        fragment.shareParam = shareParam;
        fragment.isNotDim = isNotDim;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the row index used by the click handlers and initData (0 to 3) to a share method; any
     * other index shares nothing but still calls trackShare.
     */
    private void shareByIndex(int index) {
        switch (index) {
            case 0:
                shareWeixin(PLATFROM_WX_PYQ);
                break;
            case 1:
                shareWeixin(PLATFROM_WX_FRIEND);
                break;
            case 2:
                shareQzone();
                break;
            case 3:
                shareSina();
                break;
            default:
                break;
        }
        trackShare();
    }

    private void  onWechatCircleClick(View view) {
        // MyContext.MyShare is written only by the two weixin rows and by shareQzone; the sina and
        // face rows leave the previous value in place.
        MyContext.MyShare ="WeChatCircle";
        shareAfterPrepare(0);
    }

    private void  onWechatFriendClick(View view) {
        MyContext.MyShare ="WeChatFriend";
        shareAfterPrepare(1);
    }

    private void onQzoneClick(View view) {
        shareAfterPrepare(2);
    }

    private void onSinaClick(View view) {
        shareAfterPrepare(3);
    }

    private void onFaceClick(View view) {
        shareFaceToFace();
    }

    /**
     * True while a ShareViewProvider was given but shareBitmap has not been supplied yet; every
     * share method returns early in that case, so clicks do nothing until the bitmap arrives.
     */
    public final boolean isProviderPending() {
        return provider != null && shareBitmap == null;
    }

    /**
     * The share runs only inside the callback that APPUtils.beforeJumpToOtherApp receives, so it
     * happens only if that helper invokes it.
     */
    public final void shareAfterPrepare(int index) {
        APPUtils.beforeJumpToOtherApp(getActivity(), () -> shareByIndex(index));
    }

    public final void shareFaceToFace() {
        if (isProviderPending()) return;
        shareChannel = FACE;
        platform = PLATFROM_FACE;
        InviteFaceDialog.newInstance().showAllowingLoss(getActivity().getSupportFragmentManager(), null);
        sendShareEvent();
        trackShare();
        // Posting the dismiss onto the container's queue defers it until after InviteFaceDialog
        // has been handed to the fragment manager.
        llContainer.post(this::dismissAllowingStateLoss);
    }

    public final void shareWeixin(String shareType) {
        if (getContext() == null) return;
        if (isProviderPending()) return;

        // Cleared before buildParams runs, so the weixin path starts on the remote-image route;
        // buildParams sets it back to true when the platform is in the picture list.
        useLocalBitmap = false;
        this.platform = shareType;
        shareChannel = WECHAT;
        // Choosing PLATFROM_WX_PYQ makes isPengyouquan false and the flag 1, while
        // PLATFROM_WX_FRIEND keeps it true and the flag 0.
        boolean isPengyouquan = true;
        if (TextUtils.equals(shareType, PLATFROM_WX_PYQ)) {
            shareChannel = CIRCLE;
            isPengyouquan = false;
        }

        // Taken when the platform is not in picTypes and there is no shareBitmap: the dialog's own
        // title, content and link are sent with a small icon image instead of a full picture.
        if (isPicForPlatform()) {
            if (mode == modeDoll) {
                String myNick2 =  App.myAccount.data.getNick();
                String shareContent = myNick2 + "已经成功抓中" + count + "个娃娃，你可以吗？";
                String bask_content[] =  context.getResources().getStringArray(R.array.bask_content);

                // The nick-and-count sentence joins the resource array as one more candidate: with
                // three array entries the list holds four, nextInt(4) returns 0 to 3, and index 3
                // picks the nick sentence.
                List<String> data = new ArrayList<>(Arrays.asList(bask_content));
                data.add(shareContent);
                Random random = new Random();
                int index = random.nextInt(data.size());

                iconRes = R.drawable.ww_share_doll;
                title = "抓不到娃娃？看我的";
                content = data.get(index);
                // The link depends on AppConfig.environment and carries the invite code read in
                // initData plus the user id.
                if (AppConfig.environment == AppConfig.Environment.TEST) {
                    linkUrl = "http://share-test.example/share/open_album?invite_code="+inviteCode+"&username="+App.myAccount.data.getUser_id()+"&app=dd&from_type=android";
                } else {
                    linkUrl = "http://share.example/share/open_album?invite_code="+inviteCode+"&username="+App.myAccount.data.getUser_id()+"&app=dd&from_type=android";
                }
            }
            ShareParams param = new ShareParams();
            param.shareType = "wx";
            param.setTitle(title);
            param.setText(content);
            param.setSiteUrl(linkUrl);
            param.setImageUrl(picUrl);

            if (isPengyouquan) {
                param.setFlag(0);
            } else {
                param.setFlag(1);
            }

            // A custom icon wins over iconRes; either one is shrunk to 99x99 and sent as image
            // bytes.
            Bitmap bitmapWX = customIcon == null ? BitmapFactory.decodeResource(
                    context.getResources(), iconRes) : customIcon;

            bitmapWX = createBitmapThumbnail(bitmapWX);
            byte[] bmp = LUtils.bmpToByteArray(bitmapWX, true);
            param.setImageData(bmp);

            ComposeManager.share(context, param);
        } else {
            // EVENT_SHARED is posted only on this buildParams route; the icon branch above posts
            // none.
            EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_SHARED, WECHAT));

            ShareParams param = buildParams();
            param.shareType = "wx";
            // Without a WebShareParam, shareList stays null and buildParams returns an empty
            // ShareParams, so the caller's bitmap attached here is the only content.
            if (shareParam == null && shareBitmap != null)
                param.bitmap = shareBitmap;
            shareWithFlag(param, isPengyouquan);
        }
        // Both branches end by reporting the channel (only if specialType is set) and scheduling
        // the dismiss.
        sendShareEvent();
        scheduleAutoDismiss();
    }

    /**
     * 分享到QQ
     */
    public final void shareQzone() {
        if (isProviderPending()) return;
        shareChannel = QZONE;
        MyContext.MyShare ="qq";

        platform = PLATFROM_QZONE;
        // Same split as shareWeixin, except that the icon or custom bitmap goes through
        // shareImage, which checks storage permissions before saving the image to a file.
        if (isPicForPlatform()) {
            if (mode == modeDoll) {
                iconRes = R.drawable.ww_share_doll;
                title = "抓不到娃娃？看我的";
                content = App.myAccount.data.getNick() + "已经成功抓中" + count + "个娃娃，你可以吗？";
                // Unlike shareWeixin, this link does not depend on AppConfig.environment.
                linkUrl = "http://share.example/share/open_album?invite_code=" +inviteCode + "&username=" + App.myAccount.data.getUser_id() +"&app=dd&from_type=android";
            }
            ShareParams param = new ShareParams();
            param.shareType = "qq";
            param.setTitle(title);
            param.setText(content);
            param.setSiteUrl(linkUrl);
            Bitmap bitmapQzone = customIcon == null ? BitmapFactory.decodeResource(context.getResources(), iconRes) :customIcon;

            shareImage(param, bitmapQzone,QZONE);
        } else {
            EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_SHARED, QZONE));

            ShareParams param = buildParams();
            param.shareType = "qq";

            // useLocalBitmap is not reset in this method; it carries whatever buildParams,
            // fillParamsFromShareParam or an earlier share left in it.
            if (useLocalBitmap) {
                shareImage(param, shareBitmap,QZONE);
            } else {
                ComposeManager.share(context, param);
            }
        }

        sendShareEvent();
        scheduleAutoDismiss();
    }


    /**
     * 新浪
     */
    public final void shareSina() {
        if (isProviderPending()) return;
        shareChannel = WEIBO;
        platform = PLATFROM_SINA;

        if (isPicForPlatform()) {
            if (mode == modeDoll) {
                iconRes = R.drawable.ww_share_doll;
                // Reads the invite code from SPUtils rather than using the inviteCode field that
                // initData fills from MMKV.
                String ivtCode = (String) SPUtils.get(App.mContext,"ivt_cd","");
                title = "抓不到娃娃？看我的";

                if (AppConfig.environment == AppConfig.Environment.TEST) {
                    linkUrl = "http://share-test.example/share/open_album?invite_code="+ivtCode+"&username="+ App.myAccount.data.getUser_id()+"&app=dd";
                } else {
                    linkUrl = "http://share.example/share/open_album?invite_code="+ivtCode+"&username="+App.myAccount.data.getUser_id()+"&app=dd";
                }

                // The link is appended to the text and is also set as the site url below.
                content = App.myAccount.data.getNick() + "已经成功抓中" + count + "个娃娃，你可以吗？" + linkUrl;
            }
            ShareParams param = new ShareParams();
            param.shareType = "sina";
            param.setTitle(title);
            param.setText(content);
            param.setSiteUrl(linkUrl);
            Bitmap bitmapQzone = customIcon == null ? BitmapFactory.decodeResource(context.getResources(), iconRes) :customIcon;
            shareImage(param, bitmapQzone,WEIBO);
        } else {
            EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_SHARED, WEIBO));

            ShareParams param = buildParams();
            param.shareType = "sina";

            if (useLocalBitmap) {
                shareImage(param, shareBitmap,WEIBO);
            } else {
                // With no local bitmap, the image url already in the params from
                // fillParamsFromShareParam is passed on; shareWeibo applies it only when it is
                // non-empty.
                shareWeibo(param, param.getImageUrl(),null);
            }
        }
        sendShareEvent();
        scheduleAutoDismiss();
    }

    /**
     * A bitmap always goes through the permission check and a file save. Without one, picUrl
     * becomes the image url: WEIBO skips the permission check, while other channels still go
     * through it with a null bitmap.
     */
    public final void shareImage(ShareParams param, Bitmap bitmap, int shareChannel) {

        if (bitmap != null) {
            // 分享本地图片,提前检测权限
            shareWithPermission(param, bitmap, shareChannel);
        } else {
            // 使用分享url
            param.setImageUrl(picUrl);
            if (shareChannel == WEIBO) {
                shareWeibo(param, picUrl, null);
            } else {
                shareWithPermission(param, null, shareChannel);
            }
        }
    }

    public final void shareWithPermission(ShareParams shareParams,Bitmap bmp, int shareChannel) {
        // The share proceeds at once only when all three permissions are granted; otherwise a tips
        // dialog is shown and the share continues only from its callback.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.READ_MEDIA_IMAGES");
        permissions.add("android.permission.READ_MEDIA_VIDEO");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");

        boolean     isAllGranted = XXPermissions.isGranted(getContext(), permissions);
        if (isAllGranted) {
            saveAndShare(shareParams, bmp, shareChannel);
        } else {
            // context is cast to FragmentActivity; it holds the host context assigned in onCreate.
            APPUtils.showShareTipsDialog(0, (FragmentActivity) context, () ->
                    shareAfterPermission(shareParams, bmp, shareChannel)
            );
        }
    }

    private void shareAfterPermission(ShareParams param, Bitmap bmp, int shareChannel) {
        saveAndShare(param, bmp, shareChannel);
    }

    /**
     * A null bitmap is shared at once. Otherwise the bitmap is saved as a PNG and the share runs
     * in FileUtil's path callback; an empty path shows a failure toast instead of sharing.
     */
    public final void saveAndShare(ShareParams param, Bitmap bitmap, int shareChannel) {
        if (bitmap == null) {
            ComposeManager.share(context, param);
        } else {
            FileUtil.saveBitmap((Activity) context, bitmap, Bitmap.CompressFormat.PNG, new FileUtil.FilePathListener() {

                @Override
                public void getPath(String path) {
                    if (!TextUtils.isEmpty(path)) {
                        param.setImagePath(path);
                        if (shareChannel == WEIBO) {
                            shareWeibo(param, null, path);
                        } else {
                            ComposeManager.share(context, param);
                        }
                    } else {
                        ToastUtil.showToast(App.mContext, "下载分享图片失败!");
                    }
                }
            });
        }
    }

    /**
     * Posts a SendShareToServer event with the current shareChannel only when specialType is set,
     * which initData copies from shareParam.
     */
    public final void sendShareEvent() {
        if (specialType) {
            EventTypes.SendShareToServer share = new EventTypes.SendShareToServer();
            share.shareType = shareChannel;
            EventBus.getDefault().post(share);
        }
    }

    /* 分享图片到微博 */
    public final void shareWeibo(ShareParams param, String url, String imagePath) {
        // An empty url or path leaves the image fields already in the params untouched. Invite
        // mode replaces the text with a fixed invitation sentence carrying the invite code; album
        // mode rebuilds linkUrl and content from the environment, nick and user id; other modes
        // keep the caller's text. shareType is forced to "sina" in every case.
        String ivtCode = (String) SPUtils.get(App.mContext,"ivt_cd","");

        if (!TextUtils.isEmpty(url)) param.setImageUrl(url);
        if (!TextUtils.isEmpty(imagePath)) param.setImagePath(imagePath);

        if (mode == modeInvite) {
            String share = "送你30乐币，快来一起免费抓娃娃 #叮叮抓娃娃#https://share.example/share/index?id=1&invite_code="+ivtCode+"&app=dd&from_type=android";
            param.setText(share);
        } else if (mode == modeAlbum) {
            if (AppConfig.environment == AppConfig.Environment.TEST) {
                linkUrl ="http://share-test.example/share/open_album?invite_code="+ivtCode+"&username="+App.myAccount.data.getUser_id()+"&app=dd&from_type=android";
            } else {
                linkUrl ="http://share.example/share/open_album?invite_code="+ivtCode+"&username="+App.myAccount.data.getUser_id()+"&app=dd&from_type=android";
            }
            content = App.myAccount.data.getNick() + "花了25秒钟就抓了娃娃，快来一起试试吧！  #叮叮抓娃娃#"+linkUrl;
            param.setText(content);
        }

        param.shareType = "sina";
        ComposeManager.share(context, param);
    }


    /**
     * Scales each axis on its own to 99 pixels, so aspect ratio is lost: a 198x396 bitmap gets
     * scales 0.5 and 0.25 and comes out 99x99.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        int newWidth = 99;
        int newHeight = 99;


        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        bitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix,
                true);
        return bitMap;
    }


    /**
     * Reports to TrackUtil only when shareParam exists and carries a non-empty doll id.
     */
    public final void trackShare() {
        if (shareParam != null && !TextUtils.isEmpty(shareParam.getDollId()))
            TrackUtil.INSTANCE.trackShare(shareParam.getDollId());
    }

    /**
     * Called from onViewCreated, after onCreateView has bound the views, because it sets text,
     * listeners and visibility on them.
     */
    public final void initData() {

        MMKV sp=  MMKV.defaultMMKV();
        String  ivtCode = sp.decodeString("ivt_cd","");
        this.inviteCode = ivtCode;

        if (isNotDim) setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(shareTitle)) tvShare.setText(shareTitle);

        // These defaults hold only without a WebShareParam; otherwise each one is overwritten with
        // whatever shareParam returns.
        title = App.mContext.getString(R.string.app_name);
        iconRes = R.mipmap.ic_launcher;
        content = "又夹到一个娃娃了，来来来膜拜我一下，要不要一起玩啊";

        if (shareParam != null) {
            title = shareParam.getTitle();
            content = shareParam.getContent();
            linkUrl = shareParam.getLinkurl();
            shareList = shareParam.getSharelist();
            picTypes = shareParam.getIsPic();
            specialType = shareParam.isSpecialType();
            picUrl = shareParam.getPicurl();
            autoDismiss = shareParam.isShareClose();
        }

        llWxPengyouquan.setOnClickListener(this::onWechatCircleClick);
        llWxHaoyou.setOnClickListener(this::onWechatFriendClick);
        llQqZone.setOnClickListener(this::onQzoneClick);
        llSinaWeibo.setOnClickListener(this::onSinaClick);
        llFaceToFace.setOnClickListener(this::onFaceClick);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        if (shareList != null) {
            // isShareAll keeps every row visible and skips the filtering below.
            if (shareParam.isShareAll()) {
                return;
            }
            llWxPengyouquan.setVisibility(View.GONE);
            llWxHaoyou.setVisibility(View.GONE);
            llQqZone.setVisibility(View.GONE);
            llSinaWeibo.setVisibility(View.GONE);
            llFaceToFace.setVisibility(View.GONE);

            // With exactly one entry, the frame, title and close button are hidden and the
            // matching share starts at once; a single unknown key leaves every row hidden and
            // starts nothing.
            if (shareList.size() == 1) {
                hideView(vBg,tvShare,ivClose);
            }

            // Keys that match no platform constant are ignored; each listed key makes its row
            // visible again.
            for (String str : shareList) {
                if (TextUtils.equals(str, PLATFROM_WX_PYQ)) {
                    if (shareList.size() == 1) {
                        shareAfterPrepare(0);
                        return;
                    }
                    llWxPengyouquan.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(str, PLATFROM_WX_FRIEND)) {
                    if (shareList.size() == 1) {
                        shareAfterPrepare(1);
                        return;
                    }
                    llWxHaoyou.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(str, PLATFROM_QZONE)) {
                    if (shareList.size() == 1) {
                        shareAfterPrepare(2);
                        return;
                    }
                    llQqZone.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(str, PLATFROM_SINA)) {
                    if (shareList.size() == 1) {
                        shareAfterPrepare(3);
                        return;
                    }
                    llSinaWeibo.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(str, PLATFROM_FACE)) {
                    if (shareList.size() == 1) {
                        shareFaceToFace();
                        return;
                    }
                    llFaceToFace.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Provider-driven dialogs are always non-dimmed and start without a WebShareParam; shares stay
     * blocked until shareBitmap is set.
     */
    public static ShareDialog newInstance(ShareViewProvider provider) {

        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.isNotDim = true;
        fragment.provider = provider;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        // The style is chosen here, before the dialog is built, so isNotDim must already be set
        // when the fragment is created.
        setStyle (STYLE_NO_TITLE, isNotDim ? R.style.DialogStyleNotDim : R.style.DialogStyle);
        // Registered here and unregistered in onDestroy, so Integer events reach the dialog for
        // its whole lifetime.
        EventBus.getDefault().register(this);

        if (provider != null) {
            provider.init(this);
            provider.start();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_share, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Integer events posted on EventBus arrive here on the main thread; only the value 2027 closes
     * the dialog, and any other value is ignored.
     */
    public void onEventMainThread(Integer msg) {
        if (msg == 2027) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void setSpecialType(boolean specialType) {
        this.specialType = specialType;
    }

    /**
     * Setting this unblocks isProviderPending and also moves every platform onto the buildParams
     * route, since isPicForPlatform then returns false.
     */
    public void setBmp(Bitmap bmp) {
        shareBitmap = bmp;
    }

    /**
     * Used instead of shareBitmap by buildParams in image and album modes when the platform is in
     * the picture list.
     */
    public void setBmp2(Bitmap bmp ) {
        secondBitmap = bmp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    //定制ic
    public ShareDialog setCustomIcon(Bitmap icon) {
        customIcon = icon;
        return this;
    }

    public ShareDialog setShareParams(WebShareParam shareParams) {
        shareParam = shareParams;
        return this;
    }

    public ShareDialog setShareTitle(String content) {
        shareTitle = content;
        return this;
    }

    // true when the platform is not in the picture list and there is no local bitmap
    public final boolean isPicForPlatform() {
        boolean isPic = false;
        // Example: with picTypes "weixin,qzone" and platform "qzone", isPic is set and the method
        // returns false; with picTypes "sina" and platform "qzone", it returns true when
        // shareBitmap is null.
        if (!TextUtils.isEmpty(picTypes)) {
            if (picTypes.contains(",")) {
                List<String> pics = Arrays.asList(picTypes.split(","));
                for (String pic : pics) {
                    if (TextUtils.equals(pic, platform)) {
                        isPic = true;
                        break;
                    }
                }
            } else {
                isPic = TextUtils.equals(platform, picTypes);
            }
        }

        return !isPic && shareBitmap == null;
    }

    private void dismissDelayed() {
        dismissAllowingStateLoss();
    }

    private void dismissDelayedQzone() {
        dismissAllowingStateLoss();
    }

    public final void scheduleAutoDismiss() {
        if (!autoDismiss) {
            return;
        }

        // For QZONE the dialog closes only if write-storage permission is already granted,
        // otherwise it stays open; every other channel closes after 1000 ms.
        if (shareChannel == QZONE) {
            if (XXPermissions.isGranted(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                llContainer.postDelayed(this::dismissDelayedQzone, 1000);
            }
        } else {
            llContainer.postDelayed(this::dismissDelayed, 1000);
        }
    }
    /**
     * 合并考虑shareBitmap和secondBitmap 根据使用的图片区分
     */
    public final ShareParams buildParams() {
        // Returns an empty ShareParams when shareList is null or empty. When shareParam's picture
        // list contains platform, the local bitmap is attached and useLocalBitmap set true;
        // otherwise text, link and image come from fillParamsFromShareParam.
        ShareParams param = new ShareParams();

        if (shareList != null && !shareList.isEmpty()) {
            // shareParam is dereferenced here, so a non-empty shareList requires a non-null
            // shareParam.
            if (!TextUtils.isEmpty(shareParam.getIsPic())) {
                boolean useBmp = false;
                String isPic = shareParam.getIsPic();
                if (isPic.contains(",")) {
                    List<String> pics = Arrays.asList(isPic.split(","));
                    for (String pic : pics) {
                        if (TextUtils.equals(pic, platform)) {
                            useBmp = true;
                            break;
                        }
                    }
                    if (useBmp) {
                        // 使用本地图片
                        useLocalBitmap = true;
                        if (shareBitmap != null) {
                            param.bitmap = shareBitmap;
                        }
                        if (mode == modeImage || mode == modeAlbum) {
                            // 使用第二个图片
                            if (secondBitmap != null) param.bitmap = secondBitmap;
                        }

                    } else {
                        // 使用分享url
                        param = fillParamsFromShareParam(param);
                    }
                } else {
                    if (TextUtils.equals(isPic, platform)) {
                        useLocalBitmap = true;
                        if (shareBitmap != null) {
                            param.bitmap = shareBitmap;
                        }
                        if (mode == modeImage || mode == modeAlbum) {
                            if (secondBitmap != null) param.bitmap = secondBitmap;
                        }

                    } else {
                        param = fillParamsFromShareParam(param);
                    }
                }
            } else {
                param = fillParamsFromShareParam(param);
            }
        }
        return param;
    }

    /**
     * Sets useLocalBitmap false, then true again only when there is no picurl and the platform is
     * neither weixin key nor "qq"; for example, qzone with no picurl ends with it true, which
     * sends shareQzone through shareImage.
     */
    public final ShareParams fillParamsFromShareParam(ShareParams param) {
        useLocalBitmap = false;

        // These locals shadow the title and linkUrl fields, so the fields keep their values.
        String title = shareParam.getTitle();
        String contentParam = shareParam.getContent();
        String picurl = shareParam.getPicurl();
        String linkUrl = shareParam.getLinkurl();

        param.setTitle(title);

        //weibo 没有单独的site_url 和imageUrl  imageDrawable等
        if (TextUtils.equals(platform, PLATFROM_SINA)) {
            param.setText(contentParam + linkUrl);
        } else {
            param.setText(contentParam);
            param.setSiteUrl(linkUrl);
        }
        // Without a picurl, weixin targets get the iconRes thumbnail as bytes; with one, only the
        // image url is set.
        if (TextUtils.isEmpty(picurl)) {
            if (TextUtils.equals(platform, PLATFROM_WX_FRIEND) || TextUtils.equals(platform, PLATFROM_WX_PYQ)) {
                Bitmap bitmapWX = BitmapFactory.decodeResource(
                        context.getResources(), iconRes);
                bitmapWX = createBitmapThumbnail(bitmapWX);
                byte[] bmp = LUtils.bmpToByteArray(bitmapWX, true);
                param.setImageData(bmp);
            } else if (!TextUtils.equals(platform, "qq")) {
                useLocalBitmap = true;
            }
        } else {
            param.setImageUrl(picurl);
        }
        return param;
    }

    // 微信分享相关
    public final void shareWithFlag(ShareParams shareParam, boolean isPengyouquan) {

        // picUrl is set as the image url only when useLocalBitmap is true and shareBitmap is null;
        // in every other case the params go out as built.
        if (!useLocalBitmap || (shareBitmap == null)) {

            if (useLocalBitmap && !TextUtils.isEmpty(picUrl)) shareParam.setImageUrl(picUrl);
        }

        // Same mapping as in shareWeixin: isPengyouquan true gives flag 0, false gives flag 1.
        if (isPengyouquan) {
            shareParam.setFlag(0);
        } else {
            shareParam.setFlag(1);
        }
        ComposeManager.share(context, shareParam);
    }

}
