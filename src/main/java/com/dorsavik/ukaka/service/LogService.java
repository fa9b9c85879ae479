/*
 * Appends per-user log lines to files in private storage and hands the log directory to
 * UploadService for upload. writeLog timestamps the text and sends it to this service in the l_o_g
 * extra. onHandleIntent appends it in UTF-8 to a file named nowTime_userId.txt inside a log_userId
 * directory under the app's l_o_g dir. uploadLog points UploadService at that same directory and
 * passes the matching file name as its key. Both paths read App.myAccount.data.
 */
package com.dorsavik.ukaka.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogService extends IntentService {
    public static        SimpleDateFormat timestampFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS ");
    public static final  String           LOG_KEY         = "l_o_g";

    public LogService() {
        super("log_oper");
    }

    public LogService(String name) {
        super(name);
    }

    /**
     * 启动上传服务，上传当前用户的日志目录
     *
     * @param context 上下文
     */
    public static void uploadLog(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, UploadService.class);
        // This call runs before the account fields are read below. If they are still missing, the
        // exception is caught and no upload starts.
        APPUtils.checkAccount();
        try {
            intent.putExtra("key", App.myAccount.data.nowTime + "_" + App.myAccount.data.userId + ".txt");
            intent.setData(Uri.fromFile(new File(context.getDir(LOG_KEY, Context.MODE_PRIVATE), "log_" + App.myAccount.data.userId)));
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 写入日志，交给本服务追加到当前用户的日志文件中
     * 内容的结构为“yy-MM-dd HH:mm:ss:SSS + 内容 + 换行”
     *
     * @param context 上下文
     * @param obj     log的内容
     */
    @Deprecated
    public static void writeLog(Context context, Object obj) {
        if (obj == null || context == null) return;

        String log = obj instanceof String ? (String) obj : obj.toString();
        // Messages written before an account is loaded are dropped here rather than queued.
        if (App.myAccount == null || App.myAccount.data == null) return;
        try {
            Intent serService = new Intent(context, LogService.class);
            serService.putExtra(LOG_KEY, timestampFormat.format(new Date()) + log + "\n");
            context.startService(serService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void writeLogx(Object obj) {
        if (obj instanceof String) {
            LogUtil.d((String) obj);
        } else {
            LogUtil.d(obj.toString());
        }
        // Besides being forwarded to writeLog, the text goes to LogUtil.d, so it is printed even
        // when no account exists to receive it.
        writeLog(App.mContext, obj);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // The account is checked again here because it is read when the intent is handled, not
        // when it was queued. Without a userId there is no file to write.
        if (App.myAccount == null || App.myAccount.data == null || TextUtils.isEmpty(App.myAccount.data.userId))
            return;

        if (intent == null) return;
        String logContent = intent.getStringExtra(LOG_KEY);
        if (TextUtils.isEmpty(logContent)) return;
        // Despite the log_ prefix, this path is a directory; each distinct nowTime value gets its
        // own .txt file inside it.
        File file = new File(getDir(LOG_KEY, MODE_PRIVATE), "log_" + App.myAccount.data.userId);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        if (!file.isDirectory()) {
            LogUtil.d("创建娃娃机日志文件失败");
            return;
        }
        String fileName = App.myAccount.data.nowTime + "_" + App.myAccount.data.userId + ".txt";
        File sFile = new File(file, fileName);
        FileOutputStream outputStream = null;
        try {
            if (!sFile.isFile()) {
                sFile.createNewFile();
            }
            // The true flag opens the file for appending, so repeated intents add lines to the
            // same file in arrival order.
            outputStream = new FileOutputStream(sFile, true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
            outputStreamWriter.write(logContent);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
