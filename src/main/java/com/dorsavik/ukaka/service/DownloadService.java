/*
 * Downloads a theme archive named by an intent and unpacks it into the theme1 resources.
 * onHandleIntent checks the private theme_res directory, reads the url, name and version extras,
 * and starts a download. On success, the version is saved under the theme1 key in the default MMKV
 * store and the archive is unzipped on the disk executor. A resource-ready event is then posted on
 * EventBus once ThemeResNames finds every expected file.
 */
package com.dorsavik.ukaka.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpDownloadAdapter;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.main.ThemeResNames;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.util.FileUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.io.File;

public class DownloadService extends IntentService {

    /**
     * Set from each handled intent and read by the download callback when the download succeeds.
     */
    public String             version;

    public DownloadService(String name) {
        super(name);
    }

    /**
     * No-argument constructor the platform uses to instantiate the service, with worker name
     * download.
     */
    public DownloadService() {
        super("download");
    }

    public static String getVersion(DownloadService service) {
        return service.version;
    }

                @Override
                public void onHandleIntent(@Nullable Intent intent) {
                    if (intent == null)
                        return;

                    File file = App.mContext.getDir("theme_res", MODE_PRIVATE);
                    if (!file.isDirectory()) {
                        file.mkdirs();
                    }
                    // Stops quietly if the directory still does not exist after mkdirs.
                    if (!file.exists()) return;

                    String                          url      = intent.getStringExtra("url");
                    String                          filename = intent.getStringExtra("name");
                    version = intent.getStringExtra("version");
                    // A missing or empty url ends handling before any download starts; name and
                    // version may still be null.
                    if (TextUtils.isEmpty(url))
                        return;

                    ComposeManager.download(null, url, filename, new HttpDownloadAdapter() {
                        @Override
                        public void onDownloadSuccess(@Nullable File file) {
                            super.onDownloadSuccess(file);
                            // A null version leaves the stored theme1 value untouched, but the
                            // archive is still unzipped.
                            if(getVersion(DownloadService.this) != null) {
                                MMKV.defaultMMKV().encode("theme1",
                                    getVersion(DownloadService.this));
                            }
                            // 解压在磁盘线程执行，主题资源齐全后通知界面
                            AppExecutors.diskIO().execute(() -> {
                                FileUtil.unZip(file, "theme1", true);

                                if (new ThemeResNames("theme1").containsAllFiles()) {
                                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_RES_READY));
                                }
                            });
                        }

                        @Override
                        public void onDownloadFail(@Nullable File file, @Nullable Throwable throwable) {
                            super.onDownloadFail(file, throwable);
                        }

                        @Override
                        public void onDownloadStart(@Nullable File file) {
                            super.onDownloadStart(file);
                        }
                    });
                }

            }
