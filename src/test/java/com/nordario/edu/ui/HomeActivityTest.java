/*
 * Runs HomeActivity against the stub server of AppTestSupport. The tests cover the guest login on
 * first open, loading and remembering the categories and their scenes, and starting talks from
 * scenes, free talk and history. They also cover the daily limit, server errors and retry, an
 * expired session and deep links. open() waits for the first load to finish either way, and tapRow
 * lays out a RecyclerView so its rows can be clicked.
 */
package com.nordario.edu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordario.edu.AppTestSupport;
import com.nordario.edu.NSApplication;
import com.nordario.edu.R;
import com.nordario.edu.data.Scenario;
import com.nordario.edu.ui.talk.TalkActivity;
import com.nordario.edu.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import app.util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestSupport {

    /**
     * The wait ends once the loading dialog has closed and either scenes arrived or the error
     * layout shows, so tests that expect a failure can use it too.
     */
    private HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> home.loading.dialog == null && (home.sceneAdapter.getItemCount() > 0
                || home.badLayout.getVisibility() == View.VISIBLE));
        return home;
    }

    private static void tapRow(RecyclerView list, int row) {
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition would find no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 400);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void firstOpenLogsInAsGuestAndLoadsTheLists() {
        HomeActivity home = open();
        // Nothing was logged in beforehand, so opening Home alone logs in as a guest and stores a
        // user id.
        assertEquals(0, DeviceUtils.getInt(app, "login_type", -1));
        assertTrue(DeviceUtils.getLong(app, "user_id", 0) > 0);
        assertEquals("Daily life", home.selectedCategory.getTitle());
        assertEquals(3, home.scenes.size());
        assertEquals(View.VISIBLE, home.goodLayout.getVisibility());
        // No talk yet: the empty note, no history list.
        waitUntil(() -> home.emptyContentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.historyList.getVisibility());
        assertEquals("You have practised for 1 days", ((TextView) home.findViewById(R.id.id_note_1)).getText().toString());

        // Another category loads its scenes and is remembered; tapping it again sends nothing.
        tapRow(home.findViewById(R.id.fen_lei_list), 2);
        // A parent id of 2 shows that the scenes of the tapped category have arrived.
        waitUntil(() -> home.scenes.get(0).getParentId() == 2 && home.loading.dialog == null);
        assertEquals("At the airport", home.scenes.get(0).getTitle());
        // The chosen category is saved as JSON under selected_fen_lei.
        assertEquals("Travel", DeviceUtils.fromJson(DeviceUtils.getString(app, "selected_fen_lei", ""), Scenario.class).getTitle());
        tapRow(home.findViewById(R.id.fen_lei_list), 2);
        // Tapping the category that is already selected sends no request, so no loading dialog
        // appears.
        assertNull(home.loading.dialog);

        // A new Home reads the saved category and loads its scenes, not the default category.
        HomeActivity again = open();
        assertEquals("Travel", again.selectedCategory.getTitle());
        assertEquals("At the airport", again.scenes.get(0).getTitle());

        // Asked on the main thread, where no advertising id can be had, the device falls back to the
        // next id: this device has no Android id, so its mark.
        java.util.Map<String, Object> params = DeviceUtils.buildRequestParams(app);
        assertEquals("", params.get("gaId"));
        assertEquals(params.get("mac"), params.get("deviceId"));
    }

    @Test
    public void talksStartFromScenesHistoryAndFreeTalkAndReloadHistory() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitUntil(() -> home.sceneAdapter.getItemCount() > 0 && home.loading.dialog == null);
        // Row 2 of the scene list is the coffee-shop scene, id 102.
        tapRow(home.findViewById(R.id.chang_jing_list), 2);
        Intent talk = shadowOf(home).getNextStartedActivity();
        assertEquals(TalkActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("At the coffee shop", talk.getStringExtra("title"));
        assertEquals(102, talk.getIntExtra("scenarioID", 0));

        home.findViewById(R.id.start_first_up).performClick();
        // Free talk opens the first scene in the list, id 101.
        assertEquals(101, shadowOf(home).getNextStartedActivity().getIntExtra("scenarioID", 0));

        // The server records the talk; RESULT_OK from the talk reloads the history.
        assertEquals(1, ApiClient.startTalk(app, 0, 102, "s").getStatus());
        // Only a RESULT_OK from the talk activity makes Home reload its history.
        shadowOf(home).receiveResult(talk, Activity.RESULT_OK, null);
        waitUntil(() -> home.historyList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.emptyContentLayout.getVisibility());
        // The history adapter builds a row directly, so no list layout is needed.
        View row = home.historyAdapter.getView(0, null, home.historyList);
        assertEquals("At the coffee shop", ((TextView) row.findViewById(R.id.history_title)).getText().toString());
        // The talk was recorded less than a minute ago, so it reads as 0 minutes.
        assertEquals("0 分钟前", ((TextView) row.findViewById(R.id.history_time)).getText().toString());
        home.historyList.performItemClick(row, 0, 0);
        assertEquals(102, shadowOf(home).getNextStartedActivity().getIntExtra("scenarioID", 0));
    }

    @Test
    public void theDailyLimitStopsATalk() {
        HomeActivity home = open();
        // A guest with 3 talks today has reached the limit.
        DeviceUtils.saveString(app, "talking_number_day", DeviceUtils.getCurrentDate() + "#3#0");
        tapRow(home.findViewById(R.id.chang_jing_list), 1);
        // No talk is opened; the limit message is shown instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(app.getString(R.string.talk_9), latestToast());
    }

    @Test
    public void anUnreachableServerShowsTheErrorLayoutAndRetryRecovers() throws Exception {
        int port = server.port();
        // The server stops before Home opens, so the first requests fail.
        server.stop();
        HomeActivity home = open();
        assertEquals(View.VISIBLE, home.badLayout.getVisibility());
        assertEquals(app.getString(R.string.bad_net), latestToast());
        // With no scenes loaded, free talk has nothing to open.
        home.findViewById(R.id.start_first_up).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // The same port is reused because the system property still points at the old one.
        server = stubserver.StubServer.start(port, stubserver.StubServer.DEFAULT_DATA);
        home.findViewById(R.id.bad_retry_button).performClick();
        waitUntil(() -> home.sceneAdapter.getItemCount() > 0 && home.loading.dialog == null);
        assertEquals(View.GONE, home.badLayout.getVisibility());
    }

    @Test
    public void aCategoryWithoutScenesShowsTheServersMessage() {
        // The stub server has no scenes for id 9 and answers with the message shown in the toast.
        DeviceUtils.saveString(app, "selected_fen_lei", "{\"id\":9,\"title\":\"Empty\"}");
        HomeActivity home = open();
        assertEquals(View.VISIBLE, home.badLayout.getVisibility());
        assertEquals("No scenes in this category", latestToast());
    }

    @Test
    public void anExpiredSessionOpensLogin() {
        DeviceUtils.saveInt(app, "login_type", 0);
        // The stub server rejects this token, which sends the user to login.
        DeviceUtils.saveString(app, "user_token", "expired");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> {
            // peek leaves the intent in the queue, so checking again on each loop does not use it
            // up.
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void deepLinksOpenSettingsAndLoginTwoSecondsLater() {
        NSApplication.deepLinkParams = "nordario://setting";
        HomeActivity home = open();
        // Home waits two seconds before it routes a deep link.
        advance(2000);
        // The next screen is started through the application context, so it is read from the app's
        // shadow, not Home's.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // The link is cleared once it has been routed, so it is handled only once.
        assertEquals("", NSApplication.deepLinkParams);
        assertNotNull(home);

        NSApplication.deepLinkParams = "nordario://login";
        open();
        advance(2000);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
