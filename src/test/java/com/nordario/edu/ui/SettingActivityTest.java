/*
 * Tests the settings screen for a guest and for a phone account. It covers the labels shown for
 * each, login through LoginActivity's result, logout and account deletion that fall back to a
 * guest, failures that keep the account, and the policy pages. Account state is seeded through
 * DeviceUtils and the AppTestSupport login helpers before the screen opens, and the outcome is
 * read from its views and its result code.
 */
package com.nordario.edu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nordario.edu.AppTestSupport;
import com.nordario.edu.R;
import com.nordario.edu.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.ConfirmDialog;
import app.util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestSupport {

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestLogsInFromSettingsAndSeesTheMaskedPhone() {
        // Only a user id is stored, so the screen shows the guest label with that id and hides the
        // logout item tui_chu_tv.
        DeviceUtils.saveLong(app, "user_id", 7);
        SettingActivity settings = open();
        assertEquals("游客ID：7", text(settings, R.id.account_tv));
        assertEquals("v 1.0", text(settings, R.id.version_tv));
        assertEquals(View.GONE, settings.findViewById(R.id.tui_chu_tv).getVisibility());

        settings.findViewById(R.id.id_login_button).performClick();
        Intent login = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login itself runs outside the activity; receiving RESULT_OK then makes settings
        // reload and show the masked phone and the new id, and settings passes OK on as its own
        // result.
        long id = phoneLogin("13812345678");
        shadowOf(settings).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("138****5678", text(settings, R.id.account_tv));
        assertEquals("ID：" + id, text(settings, R.id.id_tv));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.delete_account).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void logoutContinuesAsGuest() {
        long id = phoneLogin("13812345678");
        SettingActivity settings = open();
        settings.findViewById(R.id.tui_chu_tv).performClick();
        // Logout is asynchronous; it ends with login type 0 and a fresh guest id that differs from
        // the account's.
        waitUntil(() -> DeviceUtils.getInt(app, "login_type", -1) == 0 && settings.loadingView.dialog == null);
        assertTrue(DeviceUtils.getLong(app, "user_id", 0) != id);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.id_login_button).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void deletingTheAccountAsksFirstThenContinuesAsGuest() {
        phoneLogin("13812345678");
        SettingActivity settings = open();
        settings.findViewById(R.id.delete_account).performClick();
        // The deletion request goes out only after the confirm button inside ConfirmDialog is
        // pressed.
        shown(ConfirmDialog.class).binding.deleteAccountButton.performClick();
        waitUntil(() -> app.getString(R.string.setting_10).equals(latestToast()));
        assertEquals(0, DeviceUtils.getInt(app, "login_type", -1));
        assertTrue(text(settings, R.id.account_tv).startsWith("游客ID："));
    }

    @Test
    public void aFailedDeletionOrLogoutKeepsTheAccount() {
        phoneLogin("13812345678");
        // With the sessions cleared, the stored token is unknown to the server, so deletion is
        // refused with a log-in-again message and the local account stays at login type 1.
        server.sessions.clear();
        SettingActivity settings = open();
        settings.findViewById(R.id.delete_account).performClick();
        shown(ConfirmDialog.class).binding.deleteAccountButton.performClick();
        waitUntil(() -> "Please log in again".equals(latestToast()));
        assertEquals(1, DeviceUtils.getInt(app, "login_type", -1));
        assertEquals("138****5678", text(settings, R.id.account_tv));

        // A logout that gets no reply says so and lets go of the screen.
        server.stop();
        // With the server stopped the logout gets no reply; the bad_net toast shows, the loading
        // dialog closes, and the login type is unchanged.
        settings.findViewById(R.id.tui_chu_tv).performClick();
        waitUntil(() -> app.getString(R.string.bad_net).equals(latestToast()) && settings.loadingView.dialog == null);
        assertEquals(1, DeviceUtils.getInt(app, "login_type", -1));
    }

    @Test
    public void thePolicyPagesOpen() {
        SettingActivity settings = open();
        settings.findViewById(R.id.zheng_ce).performClick();
        // Each policy item starts WebViewActivity with its title and URL in the extras that
        // WebViewActivity reads.
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(app.getString(R.string.setting_1), privacy.getStringExtra(WebViewActivity.TITLE_EXTRA_KEY));
        assertEquals("https://www.company.example/privacypolicy.html", privacy.getStringExtra(WebViewActivity.URL_EXTRA_KEY));
        settings.findViewById(R.id.xie_yi).performClick();
        assertEquals("https://www.company.example/termsofservices.html",
                shadowOf(settings).getNextStartedActivity().getStringExtra(WebViewActivity.URL_EXTRA_KEY));
    }
}
