package com.talrera.common.share.core;

import android.app.Activity;

import java.io.File;

/**
 * Where shared pictures are saved: the app's external folder of the given type, or its files
 * folder when there is no external storage.
 */
public class ShareHelper {

    public static File getOutputPath(Activity activity, String type) {
        File dir = activity.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
