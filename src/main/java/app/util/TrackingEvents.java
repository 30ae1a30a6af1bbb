/*
 * Sends analytics to TutorDataAPI. initTracking passes the server address and debug mode when it
 * creates the shared instance, which the other methods then fetch without them, and it calls
 * updateProfile with the stored user id. updateProfile registers super properties, logs in a
 * positive id and pushes a user profile only when it differs from the JSON copy kept under
 * key_sensor_profile. Most event helpers build a string-to-object map and hand it to track, or to
 * trackTimerEnd for a timed event; both copy the map into a JSONObject and forward it.
 * trackViewScreen and trackTimerStart call the SDK directly.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import cn.tutordata.collection.TutorDataAPI;
import cn.tutordata.collection.util.Base64Coder;

import com.nordario.edu.NSApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingEvents {

    public static final String TAG = "TrackingEvents";

    public static final String EVENT_CUSTOMIZED_CLICK = "CustomizedClick";
    public static final String EVENT_INSTALLED_APPS = "InstalledApps";
    public static final String EVENT_DURATION = "EVENT_DURATION";
    public static final String EVENT_APP_MSG_OPENED = "AppMsgOpened";
    public static final String EVENT_PUSH_POPUP = "PushPopup";
    public static final String EVENT_API_REQUEST = "ApiRequest";
    public static final String EVENT_ACCOUNT_BIND = "AccountBind";
    public static final String EVENT_BUY_GOODS_DETAIL = "BuyGoodsDetail";
    public static final String EVENT_GENERATE_ORDER = "GenerateOrder";
    public static final String EVENT_GENERATE_ORDER_DETAIL = "GenerateOrderDetail";
    public static final String EVENT_CONFIRM_PAYMENT = "ConfirmPayment";
    public static final String EVENT_CANCEL_ORDER = "CancelOrder";


    /**
     * sn picks the login_type name: 2 is qq, 3 is phone, 4 is email and 5 is weixin, and any other
     * value sends an empty string. For example, sn 5 with ret 0 sends login_type weixin, status 0,
     * and the uid under msg.
     */
    public static void trackAccountBind(Context context, int sn, int ret, String uid) {
        String sns = "";
        switch (sn) {
            case 2:
                sns = "qq";
                break;
            case 3:
                sns = "phone";
                break;
            case 4:
                sns = "email";
                break;
            case 5:
                sns = "weixin";
                break;
        }

        Map<String, Object> properties = new HashMap<>();
        properties.put("login_type", sns);
        properties.put("status", ret);
        properties.put("msg", uid);

        TrackingEvents.track(context, TrackingEvents.EVENT_ACCOUNT_BIND, properties);
    }


    public static void initTracking(Context context) {
        NSApplication.readyFlag = true;
        String id = DeviceUtils.getAndroidIdCompat(context, 2);
        // The id is Base64-encoded before it is stored only when NSApplication.debugFlag is set;
        // otherwise the raw id is used.
        if (NSApplication.debugFlag) {
            TutorDataAPI.mAndroidId = Base64Coder.encodeString(id);
        } else {
            TutorDataAPI.mAndroidId = id;
        }

        // Only this call supplies the server address and debug mode. It comes before updateProfile
        // and the auto-track setup, which fetch the instance with sharedInstance(context) alone.
        TutorDataAPI.sharedInstance(context, "https://track.lumatalk.example/ta?project=lumatalk&token=YOUR_PROJECT_TOKEN", TutorDataAPI.DebugMode.DEBUG_OFF);

        // A missing user_id reads as 0, which updateProfile treats as no user, so it skips the
        // login call.
        long uid = DeviceUtils.getLong(context, "user_id", 0L);

        updateProfile(context, uid);

        // Turns on automatic start, end, screen-view and click events, then fragment screen views.
        List<TutorDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(TutorDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(TutorDataAPI.AutoTrackEventType.APP_END);
        eventTypeList.add(TutorDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(TutorDataAPI.AutoTrackEventType.APP_CLICK);

        TutorDataAPI.sharedInstance(context).enableAutoTrack(eventTypeList);

        TutorDataAPI.sharedInstance(context).trackFragmentAppViewScreen();
    }

    // Compares the profile with the one last stored; true only if every key and value match
    public static boolean isSameProfile(Context context, JSONObject profileObject) {
        boolean result = false;

        // With nothing stored, result stays false, so the first profile is always treated as new
        // and gets saved and sent.
        String dataOld = DeviceUtils.getString(context, "key_sensor_profile", "");
        if (!TextUtils.isEmpty(dataOld)) {
            Map<String, Object> oldMap = DeviceUtils.fromJson(dataOld, Map.class);
            // Equal sizes plus a presence check on every old key mean that an added, removed or
            // renamed key makes the result false. For example, stored {"a":1} against
            // {"a":1,"b":2} fails here on size.
            if (oldMap != null && oldMap.size() == profileObject.length()) {
                boolean flag = false;
                Set<String> keys = oldMap.keySet();
                for ( String key : keys ) {
                    if (!profileObject.has(key)) {
                        flag = false;
                        break;
                    } else {
                        Object valNew = null;
                        try {
                            // If get throws, valNew stays null, which matches only a stored null.
                            valNew = profileObject.get(key);
                        } catch (Exception ignored) {

                        }
                        Object valOld = oldMap.get(key);
                        // Values compare with valNew.equals(valOld), so both type and value must
                        // match.
                        flag = (valNew == null && valOld == null) || (valNew != null && valNew.equals(valOld));
                        if (!flag) {
                            break;
                        }
                    }
                }

                result = flag;
            }
        }

        return  result;
    }


    public static void updateProfile(Context context, long uid) {
        // Super properties are refreshed on every call, even when the profile below turns out to
        // be unchanged.
        registerSuperProperties(context);

        // Only a positive id logs in; the 0 read for a missing user_id skips it.
        if (uid > 0L) {
            TutorDataAPI.sharedInstance(context).login(String.valueOf(uid));
        }

        try {
            JSONObject properties = new JSONObject();
            properties.put("iso_code", DeviceUtils.getSimCountryIso(context));
            properties.put("operator", DeviceUtils.getSimOperatorName(context));
            properties.put("$app_version", DeviceUtils.getAppVersion(context));
            properties.put("promo_platform_code", DeviceUtils.getChannelCode(context, "umeng_channel", "lumatalk"));
            properties.put("msg_on", DeviceUtils.isLoggedIn(context));
            properties.put("mac", DeviceUtils.getDeviceMark(context));
            properties.put("email", "");
            properties.put("phone", DeviceUtils.getString(context, "user_account", ""));
            properties.put("group_id", DeviceUtils.getLong(context, "user_group_id", 0L));
            properties.put("group_name", DeviceUtils.getString(context, "user_group_name", ""));
            properties.put("is_vip", false);
            properties.put("edition", "MAJOR");

            // An unchanged profile returns here, so neither the stored copy nor the SDK profile is
            // rewritten.
            if (isSameProfile(context, properties)) {
                return;
            }

            LogUtil.log(TAG, "profile 数据不相同");

            // The new copy is saved before profileSet, so the next call compares against it.
            DeviceUtils.saveString(context, "key_sensor_profile", properties.toString());

            TutorDataAPI.sharedInstance(context).profileSet(properties);
        } catch (JSONException e) {
            // A put failure abandons the profile after the super properties and the login have
            // already run.
            e.printStackTrace();
        }

    }


    /**
     * Attaches these values to later events. is_vip is sent as the number 0 here, while
     * updateProfile sends boolean false. A JSONException skips registration and only prints the
     * trace.
     */
    public static void registerSuperProperties(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_vip", 0);
            jsonObject.put("edition", "MAJOR");
            jsonObject.put("iso_code", DeviceUtils.getSimCountryIso(context));
            jsonObject.put("lang", LanguageUtil.getLanguageTag(context));
            jsonObject.put("oaid", NSApplication.oaid);

            TutorDataAPI.sharedInstance(context).registerSuperProperties(jsonObject);
            LogUtil.log(TAG, "sensor registerSuperProperties");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showAlertById(int resId) {
        // Negative ids are ignored. An id that cannot be resolved gives empty text, which
        // showAlert then drops, so no event is sent.
        if (resId < 0) return;
        String text;
        try {
            text = NSApplication.getInstance().getString(resId);
        } catch (Exception e) {
            text = "";
        }
        showAlert(text);
    }

    public static void showAlert(String text) {
        // Null or empty text sends nothing. The event goes through the application instance, so no
        // caller context is needed.
        if (TextUtils.isEmpty(text)) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("msg", text);
        track(NSApplication.getInstance(), "AlertWords", properties);
    }

    /**
     * Starts a named SDK timer, and any exception, including one from getting the instance, is
     * swallowed. trackEndChat ends the timer named EndChat, so the names must match exactly.
     */
    public static void trackTimerStart(Context context, String eventName) {
        try {
            TutorDataAPI.sharedInstance(context).trackTimerStart(eventName);
        } catch (Exception ignored) {

        }
    }

    /**
     * A null context, name or map drops the event silently. Map conversion works as in track, but
     * the result ends a timer.
     */
    public static void trackTimerEnd(Context context, String eventName, Map<String, Object> properties) {
        if (context == null || eventName == null || properties == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            Set<String> keys = properties.keySet();
            for (String key : keys ) {
                jsonObject.put(key, properties.get(key));
            }
            LogUtil.log(TAG, "tutor Data -> " + jsonObject.toString());
            TutorDataAPI.sharedInstance(context).trackTimerEnd(eventName, jsonObject);
        } catch (JSONException e) {
            // A JSONException stops the copy, so the timer is never ended and only a log line is
            // written.
            LogUtil.log(TAG, "sensor 数据错误");
        }
    }

    public static void trackEndChat(Context context, String teacher, String sceneName, int voiceNum, int textNum, boolean hideSubtitle, boolean autoCorrection) {
        if (context == null) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("teacher", teacher);
        properties.put("scene_name", sceneName);
        properties.put("voice_num", voiceNum);
        properties.put("text_num", textNum);
        // hideSubtitle is reported under hide_original, the same key trackStartChat uses.
        properties.put("hide_original", hideSubtitle);
        properties.put("auto_correct", autoCorrection);
        trackTimerEnd(context, "EndChat", properties);
    }

    public static void trackFunctionSwitch(Context context, String function, int status) {
        if (context == null) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("function", function);
        properties.put("status", status);
        track(context, "FunctionSwitch", properties);
    }

    public static void trackAlertPopupClick(Context context, String pageTitle, String buttonText) {
        if (context == null) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("page_title", pageTitle);
        // The button text goes under msg, the key that showAlert and trackAccountBind also use.
        properties.put("msg", buttonText);
        track(context, "AlertPopupClick", properties);
    }

    public static void trackAlertPopup(Context context, String title) {
        if (context == null) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("page_title", title);
        track(context, "AlertPopup", properties);
    }


    /**
     * Takes no context and fetches the instance with sharedInstance(); any exception is caught and
     * printed.
     */
    public static void trackViewScreen(String title, String className, String path) {
        try {

            JSONObject trackProperties = new JSONObject();

            // The title is sent both as $title and as page_title, and path goes under webpage_url.
            trackProperties.put("$title", title).put("$screen_name", className).put("page_title", title).put("webpage_url", path);

            // The first argument is passed as null, so all the screen data travels in
            // trackProperties.
            TutorDataAPI.sharedInstance().trackViewScreen(null, trackProperties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike trackEndChat, this sends a plain event rather than ending a timer, and it records
     * entry instead of message counts.
     */
    public static void trackStartChat(Context context, String teacher, String sceneName, String entry, boolean hideSubtitle, boolean autoCorrection) {
        if (context == null) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("teacher", teacher);
        properties.put("scene_name", sceneName);
        properties.put("entry", entry);
        properties.put("hide_original", hideSubtitle);
        properties.put("auto_correct", autoCorrection);
        track(context, "StartChat", properties);
    }


    /**
     * A null context, name or map drops the event.
     */
    public static void track(Context context, String eventName, Map<String, Object> properties) {
        if (context == null || eventName == null || properties == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            Set<String> keys = properties.keySet();
            for (String key : keys ) {
                // org.json removes a key that is put with null, so {"status":1,"msg":null} is sent
                // as {"status":1}.
                jsonObject.put(key, properties.get(key));
            }
            LogUtil.log(TAG, "tutor Data -> " + jsonObject.toString());
            TutorDataAPI.sharedInstance(context).track(eventName, jsonObject);

        } catch (JSONException e) {
            // A JSONException aborts before the SDK call, so a partly built event is never sent.
            LogUtil.log(TAG, "tutor 数据错误");
        }
    }
}
