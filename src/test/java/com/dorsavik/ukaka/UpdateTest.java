/*
 * Sets the server's newest version to 9.9.9 so a signed-in launch shows UpdateDialog, then taps
 * its update button and checks the intent sent to the installer. The file saved in the app's
 * external compose directory, named by the version, must match byte for byte what the server's
 * download path returns. The intent's content URI must equal the one FileProvider makes for that
 * file. The finally block clears newestVersion so later tests on the shared server are offered no
 * update.
 */
package com.dorsavik.ukaka;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.dorsavik.ukaka.module.settings.UpdateDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The dispatcher offers a newer version, home shows the update dialog; its button downloads
 * the file from the server into the app's storage and hands it to the installer through the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class UpdateTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        AppHost.server.state.newestVersion = "9.9.9";
        try {
            host.launchSignedIn("13800000030");
            assertTrue("update", host.runUntil(() -> host.dialog(UpdateDialog.class) != null, 15000));
            // the user allows installs from this app
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            host.click(host.dialog(UpdateDialog.class), R.id.tv_update);

            // The first intent sent to another app is taken as the installer request.
            assertTrue("installer started", host.runUntil(() -> !host.toOtherApps.isEmpty(), 10000));
            Intent install = host.toOtherApps.get(0);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content", install.getData().getScheme());
            assertEquals("com.dorsavik.ukaka.fileprovider", install.getData().getAuthority());

            byte[] served;
            // The file is fetched straight from the server to get the expected bytes.
            try (InputStream in = new URL(AppHost.server.url() + "download").openStream()) {
                served = in.readAllBytes();
            }
            File saved = new File(app.getExternalFilesDir("compose"), "9.9.9");
            assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
            // Comparing with getUriForFile shows that the URI points at the saved file, not just
            // at the right authority.
            assertEquals(FileProvider.getUriForFile(app, "com.dorsavik.ukaka.fileprovider", saved), install.getData());
        } finally {
            AppHost.server.state.newestVersion = null;
        }
    }
}
