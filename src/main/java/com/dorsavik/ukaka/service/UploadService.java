/*
 * Uploads a log file, or every file in a log directory, named by an intent's data URI, then
 * reports each finished upload. Each file goes through ComposeManager.upload with a key built from
 * log/ plus the key extra. A DownloadAdapter bound to that file deletes it on success and calls
 * reportLog through App.logRetrofit with the user id, app name, platform and key.
 */
package com.dorsavik.ukaka.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.talrera.compose.bean.UploadType;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpAdapter;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.LogUtil;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadService extends IntentService {
    public UploadService() {
        super("UploadService");
        LogUtil.d("上传服务启动");
    }

    public UploadService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null || intent.getData() == null) return;
        String localPath   = intent.getData().getPath();
        // A missing key extra still yields log/null, since string concatenation prints null.
        String key         = "log/" + intent.getStringExtra("key");
        String qiNiuUpload = App.qiNiuUploadUrl;
        Log.d("UploadService", "onHandleIntent: 上传");

        if (TextUtils.isEmpty(localPath)) return;

        final File file = new File(localPath);

        if (!file.exists()) {
            Log.d("UploadService", "文件不存在");
            return;
        }

        // A directory upload gives each file a numbered key: with key log/a.txt and two files, the
        // keys are log/a.txt_0 and log/a.txt_1. The order follows listFiles, which is unspecified.
        if (file.isDirectory() && file.listFiles() != null) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                ComposeManager.upload(null, new UploadType(key + "_" + i, qiNiuUpload, "PhotoServlet", "", "imeach", files[i].getAbsolutePath()), new DownloadAdapter(files[i], key + "_" + i));
            }
        } else if (file.isFile()) {
            ComposeManager.upload(null, new UploadType(key, qiNiuUpload, "PhotoServlet", "", "imeach", file.getAbsolutePath()), new DownloadAdapter(file, key));
        }
    }

    /**
     * Callback holding the file and key for one upload.
     */
    public static class DownloadAdapter extends HttpAdapter {
        private final File   file;
        private final String key;

        public DownloadAdapter(File file, String key) {
            this.file = file;
            this.key = key;
        }

        @Override
        public void onHttpSuccess(@Nullable String data) {
            // The local file is deleted as soon as the upload succeeds, whatever the report's
            // outcome; onHttpFail leaves it in place.
            file.delete();
            LogUtil.e("----上传onComplete----" + key);
            App.logRetrofit.create(DollService.class).reportLog(App.myAccount.data.userId, App.mContext.getString(R.string.my_app_name), "Android", key).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    LogUtil.e("----上传report成功----");
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    LogUtil.e("----上传report失败----");
                }
            });
        }

        @Override
        public void onHttpFail(@Nullable Throwable e) {
            Log.d("UploadService", "上传失败," + (e == null ? null : e.getMessage()));
        }
    }
}
