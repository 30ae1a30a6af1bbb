/*
 * Base class for app tests. Before each test it starts a stub server on a free port and points
 * HttpClient at it through a system property. It also makes the advertising-id service fail to
 * bind and clears FileProvider's cached roots; after the test it stops the server and removes the
 * property. The static helpers drive the paused main looper until background replies arrive, read
 * visible text, dialogs and toasts, and save pictures of views. The login helpers store the same
 * keys the app reads when checking who is logged in.
 */
package com.nordario.edu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;

import api.ApiClient;
import api.HttpClient;
import app.util.DeviceUtils;
import stubserver.StubServer;

/**
 * Runs each test against its own server stand-in on this machine, as a device without Google Play
 * services (so no advertising id is asked for), and waits for background replies.
 */
public abstract class AppTestSupport {

    /**
     * Tests that restart the server assign the new one here, so stopServer stops whichever
     * instance is current at the end.
     */
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port, and DEFAULT_DATA is the content served to the app.
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        // HttpClient takes its base address from this property, so it must be set before any app
        // code makes a request.
        System.setProperty(HttpClient.SERVER_SETTING, "http://127.0.0.1:" + server.port());
        app = RuntimeEnvironment.getApplication();
        // Binding to the advertising-id service fails, as on a device without Google Play
        // services.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // FileProvider keeps its roots in a static cache, which would outlive this test's folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps this test's port from reaching code outside these tests.
        System.clearProperty(HttpClient.SERVER_SETTING);
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives the condition 15 seconds before failing with an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Idling runs the work posted to the main thread; the short sleep lets background
            // threads deliver their replies.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs callbacks posted just as the condition became true, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    public static void advance(long millis) {
        // Moves the paused looper's clock forward by millis and runs the tasks that fall due, such
        // as delayed posts.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The text of every visible TextView below the view, in order. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is gone or invisible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text is followed by " | ", so the output reads as one line.
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(visibleText(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Logs in as a guest through the app's own guest login. */
    protected void guestLogin() {
        // The callback is ignored; the wait below detects completion when login_type becomes 0.
        login.UserAuth.login(app, (state, msg) -> { });
        waitUntil(() -> DeviceUtils.getInt(app, "login_type", -1) == 0);
    }

    /** Logs in through the server with a phone code, as LoginActivity stores it; returns the user id. */
    protected long phoneLogin(String phone) {
        // A status of 1 means success. The stub server keeps the code it issued under "86-" and
        // the phone number.
        assertEquals(1, ApiClient.sendVerifyCode(app, phone, "PHONE_REGISTRY_OR_LOGIN").getStatus());
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("account", "86-" + phone);
        com.google.gson.JsonObject extra = new com.google.gson.JsonObject();
        extra.addProperty("verifyCode", server.verifyCodes.get("86-" + phone));
        params.put("extra", extra);
        com.nordario.edu.data.LoginInfo info = ApiClient.login(app, params).getFields();
        DeviceUtils.saveLong(app, "user_id", info.getUserId());
        DeviceUtils.saveString(app, "user_token", info.getToken());
        DeviceUtils.saveString(app, "user_account", info.getAccount());
        // login_type 1 marks a phone login, which raises the daily talk limit that DeviceUtilsTest
        // checks.
        DeviceUtils.saveInt(app, "login_type", 1);
        return info.getUserId();
    }

    /** The last dialog of the type that was shown, or null. */
    public static <T extends android.app.Dialog> T shown(Class<T> type) {
        T found = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Later matches replace earlier ones, so the last shown dialog of the type is
            // returned.
            if (type.isInstance(dialog)) found = type.cast(dialog);
        }
        return found;
    }

    /** The message of the last toast, shown in the app's toast layout. */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast was shown; otherwise the text is read from the app's custom
        // toast view, not the toast's default text.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.id_toast_message)).getText().toString();
    }

    /** Saves a picture of the view under target/screens. */
    public static void saveScreen(View view, String name) throws Exception {
        // An exact 720×1280 measure and layout gives a size to a view that was never attached to a
        // screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File folder = new File("target/screens");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
