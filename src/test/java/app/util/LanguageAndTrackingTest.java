/*
 * Covers two helpers. LanguageUtil picks the language tag from a saved choice, or from the system
 * locale when none is saved. TrackingEvents compares a profile with the one stored under
 * key_sensor_profile, and records events in the tracking SDK. The locale cases use Robolectric
 * qualifiers, and the event cases read the SDK's shared instance.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.tutordata.collection.TutorDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageAndTrackingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "zh-rTW")
    public void theSystemLanguageIsUsedUntilOneIsChosen() {
        // With no saved choice, the system locale from the zh-rTW qualifier gives "zh-tw".
        assertEquals("zh-tw", LanguageUtil.getLanguageTag(context));
        DeviceUtils.saveString(context, LanguageUtil.LOCALE_SP_KEY, "en");
        assertEquals("en", LanguageUtil.getLanguageTag(context));
        DeviceUtils.saveString(context, LanguageUtil.LOCALE_SP_KEY, "zh");
        // A saved "zh" maps to "zh-cn" and overrides the system's Taiwan locale.
        assertEquals("zh-cn", LanguageUtil.getLanguageTag(context));
    }

    @Test
    public void choosingALanguageAppliesAndSavesItOnce() {
        // Robolectric's default locale is English, so the code starts as "en".
        assertEquals("en", LanguageUtil.getLanguageCode(context));
        // true means the locale changed and was saved; applying the same locale again returns
        // false.
        assertTrue(LanguageUtil.applyLocale(0, context, Locale.CHINESE));
        assertEquals(Locale.CHINESE, LanguageUtil.getCurrentLocale(context));
        assertEquals("zh-cn", LanguageUtil.getLanguageTag(context));
        assertFalse(LanguageUtil.applyLocale(0, context, Locale.CHINESE));
        // A saved region other than the three known ones is still English.
        LanguageUtil.saveLocale(context, Locale.US);
        assertEquals("en", LanguageUtil.getLanguageTag(context));
    }

    @Test
    public void aProfileIsSameOnlyWhenEveryKeyAndValueMatch() throws Exception {
        JSONObject profile = new JSONObject().put("phone", "86-1").put("msg_on", true);
        // Nothing is stored yet, so no profile counts as the same.
        assertFalse(TrackingEvents.isSameProfile(context, profile));
        DeviceUtils.saveString(context, "key_sensor_profile", profile.toString());
        assertTrue(TrackingEvents.isSameProfile(context, new JSONObject(profile.toString())));
        assertFalse(TrackingEvents.isSameProfile(context, new JSONObject(profile.toString()).put("msg_on", false)));
        // An added key makes the profile differ, even when its value is empty.
        assertFalse(TrackingEvents.isSameProfile(context, new JSONObject(profile.toString()).put("email", "")));
        DeviceUtils.saveString(context, "key_sensor_profile", "{}");
        // A stored empty profile is not treated as a match, even for an empty one.
        assertFalse(TrackingEvents.isSameProfile(context, new JSONObject()));
    }

    @Test
    public void eventsAreTrackedWithTheirProperties() {
        // The shared SDK instance keeps events from earlier tests, so the count is measured from
        // this starting size.
        int before = TutorDataAPI.sharedInstance().events.size();
        TrackingEvents.track(context, "Click", Collections.singletonMap("button", "send"));
        // An event with no name is dropped, so only one event is added.
        TrackingEvents.track(context, null, Collections.<String, Object>emptyMap());
        assertEquals(before + 1, TutorDataAPI.sharedInstance().events.size());
        TutorDataAPI.Event event = TutorDataAPI.sharedInstance().events.get(before);
        assertEquals("Click", event.name);
        assertEquals("send", event.properties.optString("button"));
    }
}
