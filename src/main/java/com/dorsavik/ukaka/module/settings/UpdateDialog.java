/*
 * Shows an app-update dialog built from a Version object and gets the new APK onto the device.
 * Tapping update installs a file already in the app's external "compose" files directory, or else
 * downloads it through ComposeManager and installs it once the download succeeds. Installing first
 * asks for the install-packages permission through XXPermissions and then hands the file to the
 * system installer. A receiver registered in onCreate and unregistered in onDestroy listens for
 * package-replaced broadcasts; when this app's own package is replaced, it clears the "versionDot"
 * flag in MMKV and dismisses the dialog.
 */
package com.dorsavik.ukaka.module.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpDownloadAdapter;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.other.Version;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.base.CompatDialog;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ToastUtil;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

public class UpdateDialog extends CompatDialog {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    /**
     * Set only by newInstance, because the argument Bundle carries nothing. A dialog recreated by
     * the system therefore has this field null, which onViewCreated checks.
     */
    public Version updateInfo;
    public MyBroadCastReceiver receiver;
    public String packageReplacedAction = Intent.ACTION_PACKAGE_REPLACED;
    /**
     * Captured in onCreate and read by getApkFile, installApk and the receiver, so none of them
     * may run before onCreate.
     */
    public Context context;
    public Handler handler = new Handler();
    /**
     * Turned on when a download starts and turned off only in onDownloadFail, so it blocks a
     * second parallel download and allows a retry after a failure.
     */
    public boolean downloading;

    /**
     * Passes the Version directly into the field instead of the Bundle, so it survives only as
     * long as this fragment instance.
     */
    public static UpdateDialog newInstance(Version updateInfoBean) {
        Bundle args = new Bundle();
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(args);
        fragment.updateInfo = updateInfoBean;
        return fragment;
    }

    /**
     * 取得apk文件
     */
    public final File getApkFile() {
        // Uses newestVersion as the file name, the same name handed to ComposeManager.download, so
        // a finished download is found again on a later tap. With no update info, a fixed relative
        // path is used instead.
        String path = updateInfo != null ? updateInfo.newestVersion : "a/a/a";
        String dirName = context.getExternalFilesDir("compose").getAbsolutePath();
        File f = new File(dirName, path);

        return f;
    }

    public final void installApk(File apkFile) {
        // Returns without action when the path is missing or is a directory, so callers can pass
        // getApkFile() without checking it first.
        if (!apkFile.isFile()) {
            return;
        }
        XXPermissions.with(this)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri;
                        if (APPUtils.sdk(24)) {//判断版本是否在7.0以上
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(context, "com.dorsavik.ukaka.fileprovider", apkFile);
                        } else {
                            uri = Uri.fromFile(apkFile);
                        }
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        context.startActivity(intent);
                        MMKV.defaultMMKV().encode(MyConstants.YOUTH_MODE + Account.curUid(), true);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.show("请到设置-允许安装未知来源处允许安装本应用才可升级");
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog);
        context = getContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(packageReplacedAction);
        filter.addDataScheme("package");//必须设置否则收不到广播
        receiver = new MyBroadCastReceiver();
        // Paired with the unregister call in onDestroy, so the receiver lives exactly as long as
        // this fragment instance.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        getContext().unregisterReceiver(receiver);
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @OnClick({R.id.iv_close, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_update:

                File file = getApkFile(); // 取得apk文件
                if (file.isFile()) { //是否存在,直接安装
                    installApk(file);
                    // The dialog stays open here. The versionDot flag is cleared one second later
                    // on the shared Handler, whether or not the user completes the install.
                    handler.postDelayed(UpdateDialog::resetVersionDot, 1000);
                } else {
                    if (context.getExternalCacheDir() != null) {//外部存储可用时从网络下载

                        // Repeated taps while a download runs only show a toast and break out of
                        // the switch.
                        if (downloading) {
                            ToastUtil.show("别着急,已经在全速前进了~");
                            break;
                        }

                        // Only the first '#'-separated address is used; for example, "u1#u2"
                        // downloads from u1.
                        String[] addresses = updateInfo.downloadAddr.split("#");

                        // 检查下载URL是否有效且以http或https开头
                        if (TextUtils.isEmpty(addresses[0]) || !addresses[0].startsWith("http")) {
                            com.talrera.compose.util.ToastUtil.show("请配置正确的下载更新链接");
                            break;
                        }

                        // Set before the call, so any tap during the download hits the guard
                        // above.
                        downloading = true;
                        // 下载APK
                        ComposeManager.download(getActivity(), addresses[0], updateInfo.newestVersion, new HttpDownloadAdapter() {
                            @Override
                            public void onDownloadFail(@Nullable File file, @Nullable Throwable throwable) {
                                super.onDownloadFail(file, throwable);
                                downloading = false;
                                ToastUtil.show("下载失败");
                            }

                            @Override
                            public void onDownloadStart(@Nullable File file) {
                                super.onDownloadStart(file);
                                ToastUtil.show("后台下载中...");
                            }

                            @Override
                            public void onDownloadSuccess(@Nullable File file) {
                                super.onDownloadSuccess(file);
                                // 下载成功，提示用户安装
                                ToastUtil.show("下载完成");
                                // Resolves the path again through getApkFile instead of using the
                                // callback's file. installApk returns silently if that path holds
                                // no file.
                                installApk(getApkFile());
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When there is no update info, the layout keeps its default texts and the close icon
        // stays visible.
        if (updateInfo == null) return;

        tvVersion.setText(updateInfo.newestVersion);
        tvContent.setText(updateInfo.verIntro);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Only the value 2 changes the layout, by hiding the close icon; any other mustUpdate
        // value leaves it shown.
        switch (updateInfo.mustUpdate) {
            case 2:
                hideView(ivClose);
                break;
        }
    }

    /**
     * An inner class, so it can reach the dialog's context, packageReplacedAction and
     * dismissAllowingStateLoss.
     */
    public class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, packageReplacedAction)) {
                // Because the filter requires the package scheme, the data Uri has the form
                // "package:<name>", and its scheme-specific part is the replaced package's name.
                String packageName = intent.getData().getSchemeSpecificPart();
                if (TextUtils.equals(packageName, UpdateDialog.this.context.getPackageName())) {
                    MMKV.defaultMMKV().encode("versionDot", false);
                    // Runs only when this app itself was replaced; replacements of other packages
                    // are ignored.
                    dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Static, so it can be posted as a method reference without touching dialog state. The
     * receiver clears the same key.
     */
    public static void resetVersionDot() {
        MMKV.defaultMMKV().encode("versionDot", false);
    }
}
