// Stand-in for the TutorData analytics SDK, which no registry serves: it keeps what the app gives
// it (events, profile, super properties, login id, timers, the deep-link callback) in memory and
// sends nothing anywhere.
package cn.tutordata.collection;

import android.content.Context;

import cn.tutordata.collection.deeplink.TutorDataDeepLinkCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TutorDataAPI {

    public enum DebugMode { DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK }

    public enum AutoTrackEventType { APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN }

    /** One event as the app tracked it. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    public static String mAndroidId;

    private static TutorDataAPI instance;

    public String serverUrl;
    public DebugMode debugMode = DebugMode.DEBUG_OFF;
    public String loginId;
    public final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    public final List<AutoTrackEventType> autoTrackTypes = new ArrayList<>();
    public JSONObject profile = new JSONObject();
    public JSONObject superProperties = new JSONObject();
    public TutorDataDeepLinkCallback deepLinkCallback;
    private final Map<String, Long> timers = new HashMap<>();

    public static synchronized TutorDataAPI sharedInstance() {
        if (instance == null) {
            instance = new TutorDataAPI();
        }
        return instance;
    }

    public static TutorDataAPI sharedInstance(Context context) {
        return sharedInstance();
    }

    public static TutorDataAPI sharedInstance(Context context, String serverUrl, DebugMode debugMode) {
        TutorDataAPI api = sharedInstance();
        api.serverUrl = serverUrl;
        api.debugMode = debugMode;
        return api;
    }

    /**
     * Events are only appended to the in-memory list; serverUrl and debugMode are stored but never
     * read, so nothing is uploaded, unlike the SDK, which sends tracked events to its server.
     */
    public void track(String eventName, JSONObject properties) {
        events.add(new Event(eventName, properties));
    }

    public void trackInstallation(String eventName) {
        track(eventName, null);
    }

    public void trackViewScreen(String url, JSONObject properties) {
        track("$AppViewScreen", properties);
    }

    public void trackTimerStart(String eventName) {
        synchronized (timers) {
            timers.put(eventName, System.currentTimeMillis());
        }
    }

    /** Tracks the event with its $event_duration in seconds when a timer for it was started. */
    public void trackTimerEnd(String eventName, JSONObject properties) {
        Long start;
        synchronized (timers) {
            start = timers.remove(eventName);
        }
        JSONObject tracked = properties == null ? new JSONObject() : properties;
        if (start != null) {
            try {
                tracked.put("$event_duration", (System.currentTimeMillis() - start) / 1000.0);
            } catch (Exception ignored) {
                // A finite number is always accepted.
            }
        }
        track(eventName, tracked);
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void profileSet(JSONObject properties) {
        profile = properties;
    }

    public void registerSuperProperties(JSONObject properties) {
        superProperties = properties;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        autoTrackTypes.addAll(types);
    }

    public void trackFragmentAppViewScreen() {
        // Fragment screens are tracked through TutorDataAutoTrackHelper's hooks.
    }

    public void setDeepLinkCallback(TutorDataDeepLinkCallback callback) {
        deepLinkCallback = callback;
    }
}
