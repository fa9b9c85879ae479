/*
 * Handles a broadcast by bringing the app back to the user. isRunningForeground looks for a
 * running process with foreground importance whose name matches the app's own process name. If one
 * is found, onReceive moves the app's task to the front, or starts the welcome screen when no such
 * task is listed. If none is found, onReceive starts the welcome screen in a new task.
 */
package com.dorsavik.ukaka.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorsavik.ukaka.module.login.WelcomeActivity;

import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * 判断当前应用程序处于前台还是后台
     */
    public boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            // Only a foreground process with this application's process name counts; other apps in
            // the foreground are ignored.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将应用程序的任务栈拉回前台，找不到时启动欢迎页
        if (isRunningForeground(context)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // If the activity service is unavailable, the foreground path does nothing at all.
            if (am != null) {
                // Scans up to 100 running tasks and stops at the first whose top activity belongs
                // to this package.
                List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                    if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {

                        am.moveTaskToFront(taskInfo.id, 0);

                        return;
                    }
                }

                // No task of this package was found; NEW_TASK is required because a receiver's
                // context is not an activity.
                Intent launchIntent = new Intent(context, WelcomeActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        } else {
            // The app is not in the foreground, so the welcome screen is started fresh in a new
            // task.
            Intent launchIntent = new Intent(context, WelcomeActivity.class);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND) ;
            context.startActivity(launchIntent);
        }

    }
}
