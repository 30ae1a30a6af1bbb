/*
 * Tests the update flow that starts when HomeActivity opens. The stub server reports a version and
 * a mode, the home screen shows VersionUpdateDialog, confirming it asks for storage permissions,
 * and ApkUpdater downloads the package for installation. A forced reply is stored, so a second
 * launch the same day reuses it without asking the server. The last test drives ApkUpdater
 * directly against two local servers, covering a reply without a length and one that always
 * breaks.
 */
package com.nordario.edu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.nordario.edu.AppTestSupport;
import com.nordario.edu.R;
import com.nordario.edu.ui.version.VersionUpdateDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.update.ApkUpdater;
import app.update.UpdateProgressDialog;
import dialog.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest extends AppTestSupport {

    /**
     * Both permissions are requested together, so answerPermissions gives the same result for
     * both.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private HomeActivity openWithUpdate(String version, int mode) {
        // The version check runs as the activity starts, so the server's reply must be set before
        // the activity is built.
        server.clientVersion = version;
        server.updateMode = mode;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> shown(VersionUpdateDialog.class) != null);
        return home;
    }

    private static void answerPermissions(HomeActivity home, int result) {
        // The permission request appears as a started activity with the platform's
        // request-permissions action. On a grant (0), the shadow app grants the permissions before
        // the callback, so the code sees them as held.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        if (result == 0) shadowOf(home.getApplication()).grantPermissions(STORAGE);
        home.onRequestPermissionsResult(100, STORAGE, new int[] {result, result});
    }

    @Test
    public void anOptionalUpdateDownloadsAndOpensTheInstaller() {
        // Mode 1 gives an optional update, whose second button reads "later".
        HomeActivity home = openWithUpdate("1.1", 1);
        VersionUpdateDialog dialog = shown(VersionUpdateDialog.class);
        assertEquals(app.getString(R.string.dialog_update_version_later), dialog.laterButton.getText().toString());
        dialog.confirmButton.performClick();
        answerPermissions(home, 0);
        assertEquals("The update is downloading in the background", latestToast());
        // The download is complete once the file exists and has reached its full length.
        waitUntil(() -> home.versionChecker.installer.apkFile != null && home.versionChecker.installer.apkFile.length() == 64 * 1024);
        // The installer is started with startActivityIfNeeded, which Robolectric does not record.
        Intent install = ApkUpdater.createInstallIntent(home, home.versionChecker.installer.apkFile);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is exposed through the app's FileProvider authority and saved under
        // Download, named after the version.
        assertEquals("com.nordario.edu.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/Download/nordario-1.1.apk"));
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aForcedUpdateShowsItsProgressAndIsRememberedForTheDay() {
        // Mode -1 gives a forced update, whose second button carries the welcome_6 label.
        HomeActivity home = openWithUpdate("2.0", -1);
        VersionUpdateDialog dialog = shown(VersionUpdateDialog.class);
        assertEquals(app.getString(R.string.welcome_6), dialog.laterButton.getText().toString());

        // The reply is stored: later the same day the server is not asked again.
        server.clientVersion = "1.0";
        server.updateMode = 1;
        // The server now offers 1.0 in mode 1, yet the 2.0 package is installed below, which
        // proves the stored reply was used.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The stored reply is shown after a short delay.
        waitUntil(() -> {
            // Each poll moves the main looper clock on by 100 ms, so the delayed dialog can be
            // posted.
            advance(100);
            return shown(VersionUpdateDialog.class) != dialog;
        });
        VersionUpdateDialog stored = shown(VersionUpdateDialog.class);
        stored.confirmButton.performClick();
        answerPermissions(again, 0);
        assertTrue(shown(UpdateProgressDialog.class).isShowing());
        // After a forced download the activity finishes, and the progress dialog is dismissed.
        waitUntil(again::isFinishing);
        assertTrue(again.versionChecker.installer.apkFile.getName().equals("nordario-2.0.apk"));
        assertTrue(!shown(UpdateProgressDialog.class).isShowing());
    }

    @Test
    public void aRefusedPermissionExplainsAndLeadsToSettings() {
        HomeActivity home = openWithUpdate("1.1", 1);
        (shown(VersionUpdateDialog.class)).confirmButton.performClick();
        // A denial (-1) brings up PermissionDialog, whose confirm button opens the app-details
        // settings for this package.
        answerPermissions(home, -1);
        PermissionDialog permissionDialog = shown(PermissionDialog.class);
        assertEquals(app.getString(R.string.dialog_update_version_note_1), permissionDialog.binding.titleText.getText().toString());
        permissionDialog.binding.confirmButton.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.nordario.edu", settings.getDataString());
    }

    @Test
    public void aDownloadWithoutALengthCompletesAndOneThatKeepsBreakingFailsOnce() throws Exception {
        // Port 0 picks a free port. A response length of 0 makes HttpServer send the body chunked,
        // with no Content-Length.
        HttpServer apks = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        apks.createContext("/chunked.apk", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[5000]);
            exchange.close();
        });
        apks.start();
        // Announces 5000 bytes, sends 100 and cuts the connection, every time.
        AtomicInteger brokenRequests = new AtomicInteger();
        // A raw socket server reads the request once, announces 5000 bytes and writes only 100;
        // try-with-resources then closes the socket, cutting the body short.
        ServerSocket broken = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (true) {
                try (Socket socket = broken.accept()) {
                    brokenRequests.incrementAndGet();
                    socket.getInputStream().read(new byte[4096]);
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 5000\r\n\r\n".getBytes());
                    socket.getOutputStream().write(new byte[100]);
                } catch (IOException closed) {
                    // Closing the server socket in finally makes accept throw, which ends this
                    // thread.
                    return;
                }
            }
        }).start();
        String base = "http://127.0.0.1:" + apks.getAddress().getPort();
        try {
            List<Integer> results = new ArrayList<>();
            List<Integer> progress = new ArrayList<>();
            // Progress messages add their arg1 to progress; every other message counts as a
            // result.
            android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), msg -> {
                if (msg.what == ApkUpdater.STATUS_PROGRESS) progress.add(msg.arg1);
                else results.add(msg.what);
                return true;
            });
            ApkUpdater chunked = new ApkUpdater();
            chunked.downloadApk(app, handler, base + "/chunked.apk");
            waitUntil(() -> !results.isEmpty());
            assertEquals(ApkUpdater.STATUS_SUCCESS, (int) results.get(0));
            assertEquals(5000, chunked.apkFile.length());
            // Without a known length, progress must never be reported as a negative value.
            assertTrue(progress.stream().allMatch(p -> p >= 0));

            results.clear();
            new ApkUpdater().downloadApk(app, handler, "http://127.0.0.1:" + broken.getLocalPort() + "/broken.apk");
            waitUntil(() -> !results.isEmpty());
            // Waits a moment more and runs the looper, so any extra result or retry would show up;
            // exactly one FAILED must arrive.
            Thread.sleep(300);
            advance(0);
            assertEquals(List.of(ApkUpdater.STATUS_FAILED), results);
            // One first request plus MAX_RETRIES retries, and no more.
            assertEquals(1 + ApkUpdater.MAX_RETRIES, brokenRequests.get());
        } finally {
            apks.stop(0);
            broken.close();
        }
    }
}
