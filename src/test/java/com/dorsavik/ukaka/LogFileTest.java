/*
 * Signs a user in, drains the services started during launch, then calls LogService.writeLog and
 * runs the recorded intent by hand. Robolectric only records started services and does not run
 * them. The test checks the day file, whose path is built from the log directory, the user id and
 * App.myAccount.data.nowTime. It then calls uploadLog and runs UploadService the same way, waiting
 * on server state for the report, the stored bytes and the local file's removal. The write must be
 * handled before the upload, so the folder holds the file when it is sent.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.service.UploadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import standin.ServerState;

/**
 * A log line goes through LogService into the signed-in user's file for the day
 * (l_o_g/log_<userId>/<nowTime>_<userId>.txt), and UploadService uploads that folder's files and reports them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class LogFileTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void aLogLineIsWrittenAndItsFolderUploaded() throws Exception {
        AppHost host = new AppHost();
        ServerState.User user = host.launchSignedIn("13800000038");
        Application app = RuntimeEnvironment.getApplication();
        // The condition never holds, so this only lets the app run for 500 ms.
        host.runUntil(() -> false, 500);
        // Each call pops one recorded start intent; looping until null empties the queue, so the
        // next pop is the intent writeLog starts.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services started on the way home are not looked at here
        }

        LogService.writeLog(app, "抓取结果:1");
        Intent write = shadowOf(app).getNextStartedService();
        assertEquals(LogService.class.getName(), write.getComponent().getClassName());
        // Building the service and calling onHandleIntent directly does the write synchronously on
        // the test thread.
        Robolectric.buildService(LogService.class, write).create().get().onHandleIntent(write);
        File dir = new File(app.getDir(LogService.LOG_KEY, Context.MODE_PRIVATE), "log_" + user.userId);
        // The file name takes nowTime from the signed-in account, so the path only matches this
        // session's value.
        File file = new File(dir, App.myAccount.data.nowTime + "_" + user.userId + ".txt");
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").endsWith("抓取结果:1\n"));

        LogService.uploadLog(app);
        Intent upload = shadowOf(app).getNextStartedService();
        assertNotNull(upload);
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        // The folder travels as the intent's data URI, while the file name goes in the "key"
        // extra.
        assertEquals(dir.getPath(), upload.getData().getPath());
        assertEquals(file.getName(), upload.getStringExtra("key"));

        // UploadService sends each file of the folder to the upload stand-in, deletes it and reports its key.
        Robolectric.buildService(UploadService.class, upload).create().get().onHandleIntent(upload);
        // The server stores the file under its name plus "_0"; the same key is reported as
        // "<userId>:<key>".
        String key = "log/" + file.getName() + "_0";
        // The report arrives asynchronously, so the looper runs for up to 10 s until it is in
        // logReports.
        assertTrue(host.runUntil(() -> AppHost.server.state.logReports.contains(user.userId + ":" + key), 10000));
        assertTrue(new String(AppHost.server.state.uploads.get(key), "UTF-8").endsWith("抓取结果:1\n"));
        // After sending, the local file is gone.
        assertFalse(file.exists());
    }
}
