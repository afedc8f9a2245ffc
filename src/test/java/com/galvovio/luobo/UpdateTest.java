/*
 * Tests the in-app update flow from the version check at start-up, through the apk download, to
 * starting the installer. The server's versionCode and apkPath are changed under its lock to bring
 * up the update dialog and then to make one download fail. Because the download runs on its own
 * thread, the test polls, sleeping and idling the main looper, and fails after ten seconds.
 */
package com.galvovio.luobo;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvovio.luobo.view.DownloadDialog;
import com.galvovio.luobo.view.UpdateDialog;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UpdateTest extends AppHarness {

    @Test
    public void newerVersionDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        startApp();
        assertNull("same version: no update dialog", ShadowDialog.getLatestDialog());

        synchronized (server) {
            // A higher server version makes the next start offer an update.
            server.versionCode = 2;
        }
        // the apk is gone from the server by the time it is fetched: the download dialog closes with a message
        startApp();
        // Kept so the real apk path can be put back after the failed attempt.
        String apk = server.apkPath;
        synchronized (server) {
            server.apkPath = "download/gone.apk";
        }
        click(((UpdateDialog) ShadowDialog.getLatestDialog()).getTv_confirm());
        DownloadDialog failed = (DownloadDialog) ShadowDialog.getLatestDialog();
        // Polls until the download dialog closes, idling the main looper so results posted from
        // the download thread can run.
        for (long until = System.currentTimeMillis() + 10000; failed.isShowing(); Thread.sleep(10)) {
            assertTrue("download still showing", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("下载失败", toast());
        synchronized (server) {
            server.apkPath = apk;
        }

        MainActivity main = startApp();
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        click(update.getTv_confirm());
        assertFalse(update.isShowing());
        DownloadDialog download = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());

        // the download runs in its own thread; installs are not allowed yet: the settings come first
        long until = System.currentTimeMillis() + 10000;
        // Waits for the first screen the download starts.
        while (shadowOf(main).peekNextStartedActivity() == null) {
            assertTrue("no install step", System.currentTimeMillis() < until);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Installs are not yet allowed, so the unknown-sources settings for this package open
        // first, with a toast; the progress shows 100 and the file holds all 4096 bytes.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.galvovio.luobo", settings.getDataString());
        assertEquals("请打开未知应用安装权限", toast());
        assertEquals("100", ((TextView) download.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.progressBar1)).getProgress());
        assertEquals(4096, new File(Constants.apk).length());

        // back from the settings with installs allowed
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // Resuming after allowing installs starts a view intent for the apk through the file
        // provider, and Constants.apk is cleared once it is handed over.
        getInstrumentation().callActivityOnResume(main);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.galvovio.luobo.fileprovider/apk/app-release.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNull(Constants.apk);
    }
}
