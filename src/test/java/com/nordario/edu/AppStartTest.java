/*
 * Drives the first launch: WelcomeActivity shows the agreement dialog, and agreeing saves
 * user_agree and moves to HomeActivity after one second. Home then loads its lists from the stub
 * server of AppTestSupport. Other tests check that cancelling closes the app, and that a saved
 * agreement skips the dialog. NATIVE graphics mode lets saveScreen draw real pixels into its
 * pictures.
 */
package com.nordario.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nordario.edu.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.util.DeviceUtils;
import cn.tutordata.collection.TutorDataAPI;
import dialog.AgreementDialog;

/** The app's start as a user starts it; also the README's start command, which saves the screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestSupport {

    @Test
    public void agreeingOpensHomeWithItsLists() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("nordario://setting"));
        // The intent carries the link as if the app were opened from it; setup() takes the
        // activity through resume, so the dialog is already showing.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        saveScreen(dialog.getWindow().getDecorView(), "1-welcome-agreement");
        System.out.println("[welcome] " + visibleText(dialog.getWindow().getDecorView()));
        // Confirming is what saves user_agree; cancelling, in the second test, leaves it unset.
        dialog.binding.confirmButton.performClick();
        assertTrue(DeviceUtils.getBoolean(app, "user_agree", false));

        // The tracking SDK hands over the link's params, which home routes later.
        TutorDataAPI.sharedInstance().deepLinkCallback.onReceive("nordario://setting", true, 0);
        // The link is stored unchanged in a static field; HomeActivityTest shows Home routing it
        // two seconds after it opens.
        assertEquals("nordario://setting", NSApplication.deepLinkParams);

        // Welcome moves on only after a one-second delay on the main looper, so the paused clock
        // is moved forward.
        advance(1000);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Both the scene list and the closing of the loading dialog depend on replies from the
        // stub server, so the test waits for them.
        waitUntil(() -> home.sceneAdapter.getItemCount() > 0 && home.loading.dialog == null);
        assertEquals(3, home.categories.size());
        assertEquals("Daily life", home.selectedCategory.getTitle());
        assertEquals(View.VISIBLE, home.goodLayout.getVisibility());
        View root = home.getWindow().getDecorView();
        saveScreen(root, "2-home");
        System.out.println("[home] " + visibleText(root));
    }

    @Test
    public void cancellingCloses() {
        // A plain launch with no link still shows the agreement on first use.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((AgreementDialog) ShadowDialog.getLatestDialog()).binding.cancelButton.performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(DeviceUtils.getBoolean(app, "user_agree", false));
    }

    @Test
    public void laterLaunchesSkipTheAgreement() {
        DeviceUtils.saveBoolean(app, "user_agree", true);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No dialog was shown at all, not merely hidden.
        assertEquals(null, ShadowDialog.getLatestDialog());
        advance(1000);
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
