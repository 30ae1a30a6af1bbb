// Stand-in for the TutorData SDK's auto-track hooks: clicks and screens are kept as events by
// TutorDataAPI; the web-page hook, which the app calls beside each WebView.loadUrl, does nothing.
package cn.tutordata.collection;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import org.json.JSONObject;

public class TutorDataAutoTrackHelper {

    private static void trackScreen(String eventName, Object screen) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", screen.getClass().getName());
        } catch (Exception ignored) {
            // A non-null string is always accepted.
        }
        TutorDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void loadUrl2(WebView webView, String url) {
    }

    public static void trackViewOnClick(View view) {
        trackScreen("$AppClick", view);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        trackScreen("$AppClick", parent);
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        trackScreen("$AppViewScreen", fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }
}
