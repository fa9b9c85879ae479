/*
 * Screen for viewing or filing an appeal on one game record. initData reads the three launch
 * extras and calls loadAppeal, which either fills in the record details or shows an empty state;
 * when the record already has a chosen reason, it locks the form as read-only. A reason arrives as
 * an AppealListInfo event, which sets reasonId and updates the submit button, and an image or
 * video can be attached through the picture selector once storage permission is granted.
 * Submitting uploads any attachment first, then sends the appeal, saves the account time and
 * closes the screen.
 */
package com.dorsavik.ukaka.module.live;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.UploadType;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpAdapter;
import com.talrera.compose.net.Tcallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.live.AppealEntity;
import com.dorsavik.ukaka.bean.live.AppealGameRecord;
import com.dorsavik.ukaka.bean.live.AppealListInfo;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.engine.PictureSelectorManager;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends BaseActivity {

    @BindView(R.id.tv_order)
    public TextView tvOrder;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.et_reason)
    public EditText etReason;
    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.tv_reason_tip)
    public TextView tvReasonTip;
    @BindView(R.id.tv_reason_tip2)
    public TextView tvReasonTip2;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.civ_video)
    public CusImageView civVideo;
    @BindView(R.id.cv_wawa)
    public CusImageView cvWawa;
    @BindView(R.id.bottom)
    public View bottom;
    @BindView(R.id.top)
    public View top;
    /**
     * 视频预览
     */
    @BindView(R.id.iv_video_play)
    public ImageView ivVideoPlay;
    /**
     * 取消
     */
    @BindView(R.id.iv_video_del)
    public ImageView ivVideoDel;


    /**
     * Record returned by loadAppeal. It stays null until that call succeeds, which saveAccountTime
     * checks before comparing times.
     */
    public AppealGameRecord gameRecord;
    /**
     * Starts as the launch extra and is replaced by the server's gameId after loading;
     * submitAppeal sends this value.
     */
    public String gameRecordId;
    public String roomId;
    public String machineId;
    /**
     * Reason catalog from the server. It is passed to AppealDialog and searched for the name of an
     * already chosen reason.
     */
    public List<AppealListInfo> appealList;
    /**
     * Set only by onEventMainThread; while it is empty, updateSubmitState keeps submit off.
     */
    public String reasonId;
    //原因是否是《其他》
    public boolean otherReason;
    /**
     * Holds the local file path after picking media, the remote URL for an appeal already filed,
     * and the upload result string just before submitAppeal.
     */
    public String mediaPath;
    /**
     * Only the first item is used, and its MIME type decides between image and video handling. The
     * delete button sets it to null, so readers check for null as well as empty.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public String reasonName = "";

    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.empty_button)
    public ShapeText emptyButton;
    @BindView(R.id.empty_bg)
    public ConstraintLayout emptyBg;

    /**
     * Puts the three ids under the extra keys that initData reads back; values not supplied come
     * back as null.
     */
    public static void start(Context context, String gameRecordId, String roomId, String machineId) {
        Intent starter = new Intent(context, AppealActivity.class);
        starter.putExtra("gameRecordId", gameRecordId);
        starter.putExtra("roomId", roomId);
        starter.putExtra("machineId", machineId);
        context.startActivity(starter);
    }

    @Override
    public int getContentView() {
        return R.layout.ac_appeal;
    }

    @Override
    public void initData() {
        gameRecordId = getIntent().getStringExtra("gameRecordId");
        roomId = getIntent().getStringExtra("roomId");
        machineId = getIntent().getStringExtra("machineId");
        // Submit stays off until updateSubmitState allows it after a reason is chosen.
        tvSubmit.setEnabled(false);
        loadAppeal();
    }

    public final void updateSubmitState() {
        // True only with a reasonId and, when otherReason is set, non-empty text. For example,
        // reasonId "2" with otherReason false gives true, while otherReason true with an empty box
        // gives false. The stricter 8-character check runs only on submit.
        boolean activated = !TextUtils.isEmpty(reasonId)
                && (otherReason && etReason.getText().toString().length() > 0 || !otherReason);
        tvSubmit.setActivated(activated);
        // The enabled state mirrors activation, so a disabled button receives no clicks.
        tvSubmit.setEnabled(tvSubmit.isActivated());
    }

    @OnTextChanged(value = R.id.et_reason, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    public final void loadAppeal() {
        String sid = Account.curSid();
        getApi().getMyAppeal(sid, gameRecordId, roomId).enqueue(new Tcallback<BaseEntity<AppealEntity>>() {

            public String selectedReasonId;

            @Override
            public void onCallback(BaseEntity<AppealEntity> t, int id) {
                // A result id above zero is treated as success; any other value shows the empty
                // state instead.
                if (id > 0) {
                    gameRecord = t.data.appealInfoInfoVo;
                    gameRecordId = gameRecord.gameId;
                    // A non-empty selectedId means an appeal was already filed for this record,
                    // which switches the form to read-only below.
                    selectedReasonId = gameRecord.selectedId;
                    appealList = t.data.appealCatalog;
                    tvName.setText(gameRecord.dollName);
                    String fileids = gameRecord.fileIds;
                    ImageUtil.loadImg(AppealActivity.this, cvWawa, gameRecord.icon);
                    tvTime.setText(getString(R.string.my_appeal_time, TransitionTime.formartAppealTime(gameRecord.time)));
                    tvOrder.setText(getString(R.string.my_appeal_order, gameRecord.machineId));
                    tvStatus.setText(getString(R.string.my_appeal_status, getStateText(gameRecord.status)));
                    if (!TextUtils.isEmpty(fileids)) {
                        // Attachment ids ending in mp4 are shown as a video frame with the play
                        // icon; any other id is loaded as an image.
                        if (fileids.endsWith("mp4")) {
                            showView(ivVideoPlay);
                            Glide.with(AppealActivity.this).load(APPUtils.getImgUrl(fileids)).centerCrop().into(civVideo);
                        } else {
                            ImageUtil.loadInto(AppealActivity.this, fileids, civVideo);
                        }
                    }
                    if (!TextUtils.isEmpty(selectedReasonId)) {
                        //申诉
                        if (TextUtils.isEmpty(fileids)) {
                            civVideo.setEnabled(false);
                        } else {
                            // A placeholder LocalMedia carrying only a MIME type makes a tap on
                            // civVideo open the viewer for mediaPath instead of the picker.
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setMimeType(fileids.endsWith("mp4") ? "video/mp4" : "image/jpeg");
                            mediaPath = APPUtils.getImgUrl(fileids);
                            selectedMedia = new ArrayList<>();
                            selectedMedia.add(localMedia);
                        }
                        etReason.setEnabled(false);
                        // Setting the stored reason text fires afterTextChanged, but reasonId is
                        // still empty, so submit stays disabled.
                        etReason.setText(gameRecord.appealReason);
                        // The first catalog entry whose reasonId matches wins. With no match,
                        // reasonName keeps its earlier value, which starts empty.
                        for (AppealListInfo appealListInfo : appealList) {
                            if (TextUtils.equals(appealListInfo.reasonId, selectedReasonId)) {
                                reasonName = appealListInfo.reasonName;
                                break;
                            }
                        }
                        tvReason.setText(reasonName);
                        // A disabled tvReason receives no clicks, so the reason dialog cannot be
                        // opened again.
                        tvReason.setEnabled(false);
                    }
                } else {
                    showView(emptyBg);
                    // Hides the form so that only the empty panel and its button, which finishes
                    // the activity, remain.
                    hideView(top, cvWawa, tvName, tvTime, tvOrder, tvStatus, tvReason, tvReasonTip, tvReasonTip2, tvSubmit, bottom, etReason);
                    ivEmpty.setImageResource(R.drawable.ukk_zdjl_ct_blank);
                    tvEmpty.setText(getString(R.string.appeal_no_seven));
                    emptyButton.setText("去抓一个");
                    showView(emptyButton);
                }
            }
        }.showToast(false));
    }


    @OnClick({R.id.tv_reason, R.id.tv_submit, R.id.iv_video_del, R.id.civ_video, R.id.empty_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_video:
                // With nothing attached, a tap shows a tips dialog that is given
                // requestStoragePermission as its callback. Otherwise it previews the first item
                // full screen, as an image or a video according to its MIME type.
                if (selectedMedia == null || selectedMedia.isEmpty()) {
                    APPUtils.showShareTipsDialog(1, this, this::requestStoragePermission);
                } else {
                    if (PictureMimeType.isHasImage(selectedMedia.get(0).getMimeType())) {
                        LargeAppealPicActivity.start(this, mediaPath);
                    } else {
                        LargeVideoActivity.start(this, mediaPath);
                    }
                }
                break;
            case R.id.iv_video_del:
                // Nulls both selection fields, so the next submit sends no media and the next tap
                // on civVideo starts picking again.
                mediaPath = null;
                selectedMedia = null;
                //视频删除
                civVideo.setImageResource(R.drawable.icon_tupian);
                hideView(ivVideoDel, ivVideoPlay);
                break;
            case R.id.tv_reason:
                AppealDialog appealDialog = AppealDialog.
                        newInstance(appealList, reasonId);
                appealDialog.showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.empty_button:
                finish();
                break;
            case R.id.tv_submit:
                // Only an otherReason appeal needs at least 8 characters after trimming. For
                // example, "  abc  " counts 3 and is refused before the loading dialog appears.
                if (otherReason && etReason.getText().toString().trim().length() < 8) {
                    ToastUtil.showToast(this, "输入内容请不要少于8个字");
                    return;
                }
                showLoadingProgress();
                // Without media the appeal is sent at once; with media, the file at mediaPath must
                // exist locally and is uploaded first.
                if (selectedMedia == null || selectedMedia.isEmpty()) {
                    submitAppeal();
                } else {
                    if (!TextUtils.isEmpty(mediaPath)) {
                        String ext;
                        File file = new File(mediaPath);
                        if (!file.exists()) {
                            dismissLoadingProgress();
                            ToastUtil.showToast(AppealActivity.this, "选择图片或者视频失败！");
                            return;
                        } else {
                            // The upload extension follows the first item's MIME type: png for
                            // images and mp4 for anything else.
                            ext = PictureMimeType.isHasImage(selectedMedia.get(0).getMimeType()) ? "png" : "mp4";
                            ComposeManager.upload(this, new UploadType(App.qiNiuUploadUrl, "PhotoServlet", ext, "imeach", file.getAbsolutePath()), new HttpAdapter() {
                                @Override
                                public void onHttpFail(@Nullable Throwable throwable) {
                                    super.onHttpFail(throwable);
                                    LogUtil.dx("申诉上传失败：" + (throwable == null ? null : throwable.getMessage()));
                                    ToastUtil.show("上传失败");
                                    // Failure ends the flow here, and the appeal is not sent.
                                    dismissLoadingProgress();
                                }

                                @Override
                                public void onHttpSuccess(@Nullable String s) {
                                    super.onHttpSuccess(s);
                                    LogUtil.e("----onComplete----" + s);
                                    //上传完成添加字段
                                    mediaPath = s;
                                    submitAppeal();
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * Maps statuses 1 to 4 to their own strings; any other value, including 0 or a negative
     * number, falls back to appeal_0.
     */
    public final String getStateText(int status) {
        String state = getString(R.string.appeal_0);
        switch (status) {
            case 1:
                state = getString(R.string.appeal_1);
                break;
            case 2:
                state = getString(R.string.appeal_2);
                break;
            case 3:
                state = getString(R.string.appeal_3);
                break;
            case 4:
                state = getString(R.string.appeal_4);
                break;
        }
        return state;
    }

    public final void submitAppeal() {
        // Sends the displayed reason name, reasonId, the trimmed text and mediaPath, which is null
        // when nothing is attached.
        getApi().sendAppeal(gameRecordId, tvReason.getText().toString(), reasonId, etReason.getText().toString().trim(), mediaPath)
                .enqueue(new Tcallback<BaseEntity>() {
            @Override
            public void onCallback(BaseEntity t, int id) {
                // Loading is dismissed whatever the result. Only an id above zero saves the time,
                // shows the server message, posts the flush event and closes the screen.
                dismissLoadingProgress();
                if (id > 0) {
                    saveAccountTime();
                    ToastUtil.show(t.msg);
                    EventBus.getDefault().post(MyConstants.EVENT_FLUSH_CATCH_RECORD);
                    AppealActivity.this.finish();
                }
            }
        }.acceptNullData(true));
    }

    public final void saveAccountTime() {
        //记录时间不早于保存的时间时，更新为当前时间
        if (gameRecord != null) {
            // nowTime moves to the current time in seconds only when the record time is at or
            // after the stored nowTime. A record time of 1000 against a stored 900 updates it,
            // while 800 leaves it unchanged. The account is then stored as JSON under
            // save_my_account_data and a log upload is triggered.
            if (gameRecord.time >= App.myAccount.data.nowTime) {
                App.myAccount.data.nowTime = System.currentTimeMillis() / 1000;
                MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                LogService.uploadLog(App.mContext);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 188 and RESULT_OK are handled; any other result keeps the
        // earlier selection.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            selectedMedia = PictureSelector.obtainSelectorList(data);
            if (selectedMedia != null && !selectedMedia.isEmpty()) {
                LocalMedia media = selectedMedia.get(0);
                // From Android Q onward the sandbox copy path is used, and earlier versions take
                // the plain path; either one becomes the file uploaded on submit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mediaPath = media.getSandboxPath();
                } else {
                    mediaPath = media.getPath();
                }
                // Images load as a local image, while videos show a frame and the play icon; the
                // delete icon appears in both cases.
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    ImageUtil.loadLocal(this, mediaPath, civVideo);
                } else {
                    Glide.with(this).load(mediaPath).centerCrop().into(civVideo);
                    showView(ivVideoPlay);
                }
                showView(ivVideoDel);
            }
        }
    }

    public final void requestStoragePermission() {
        // Asks for both media read permissions, and the picker opens only if all of them are
        // granted. Either outcome posts EVENT_CLOSE_PERMISSION.
        XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    PictureSelectorManager.getInstance().startSingleVideoOrPicture(AppealActivity.this);
                } else {
                    ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                }
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION));
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        APPUtils.hideInputMethod(this);
        super.onBackPressed();
    }

    /**
     * EventBus delivers AppealListInfo posts to this method on the main thread because of its
     * name. It stores the reason id and shows the name. It sets otherReason only when the name
     * equals the literal checked below, then re-evaluates submit.
     */
    public void onEventMainThread(AppealListInfo info) {
        reasonId = info.reasonId;
        tvReason.setText(info.reasonName);
        if (TextUtils.equals(info.reasonName, "其他")) {
            otherReason = true;
        } else {
            otherReason = false;
        }
        updateSubmitState();
    }

}
