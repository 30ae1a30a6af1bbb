/*
 * Checks the static helpers in DeviceUtils: relative-time text, phone checks and masking, Chinese
 * detection and calendar-day comparison. It also checks the helpers that read stored values, such
 * as the daily talk limit and the typed readers. Robolectric gives each test method a fresh
 * application, so stored values start empty and do not carry from one test to the next.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    /**
     * Durations are in milliseconds, the unit formatTimeAgo takes, so DAY is 86,400,000.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Every saveX and getX call below goes through this application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void timeAgoStepsUpItsUnits() {
        // 59 seconds is shown as 0 minutes, so the minute count is rounded down.
        assertEquals("0 分钟前", DeviceUtils.formatTimeAgo(59 * 1000L));
        assertEquals("59 分钟前", DeviceUtils.formatTimeAgo(59 * MINUTE));
        assertEquals("1 小时前", DeviceUtils.formatTimeAgo(90 * MINUTE));
        // 24 h 1 min is still shown in hours, and 25 h is the first value here shown as a day.
        assertEquals("24 小时前", DeviceUtils.formatTimeAgo(24 * HOUR + MINUTE));
        assertEquals("1 天前", DeviceUtils.formatTimeAgo(25 * HOUR));
        assertEquals("30 天前", DeviceUtils.formatTimeAgo(30 * DAY + HOUR));
        // Months come in 30-day steps, so 31 days is 1 month; 390 days on the last line is the
        // first value shown in years.
        assertEquals("1 月前", DeviceUtils.formatTimeAgo(31 * DAY));
        assertEquals("12 月前", DeviceUtils.formatTimeAgo(12 * 30 * DAY + DAY));
        assertEquals("1 年前", DeviceUtils.formatTimeAgo(13 * 30 * DAY));
    }

    @Test
    public void phonesAreCheckedAndMasked() {
        assertTrue(DeviceUtils.isPhoneNumber("13800138000"));
        assertFalse(DeviceUtils.isPhoneNumber("+8613800138000"));
        assertFalse(DeviceUtils.isPhoneNumber("23800138000"));
        // The "86-" prefix is removed and the middle four of the eleven digits are starred.
        assertEquals("138****5678", DeviceUtils.maskPhone("86-13812345678"));
        // A number too short to mask is returned whole once its prefix is removed.
        assertEquals("12345", DeviceUtils.maskPhone("86-12345"));
        assertTrue(DeviceUtils.containsChinese("I like 茶"));
        assertFalse(DeviceUtils.containsChinese("I like tea"));
    }

    @Test
    public void sameDayComparesTheCalendarDay() {
        Calendar morning = Calendar.getInstance();
        morning.set(2026, Calendar.MARCH, 3, 0, 30);
        long start = morning.getTimeInMillis();
        // The start is 00:30, so 23 hours later is 23:30 on the same day.
        assertTrue(DeviceUtils.isSameDay(start, start + 23 * HOUR));
        assertFalse(DeviceUtils.isSameDay(start, start + 24 * HOUR));
        // The same date a year later is a different day, so the year is compared as well.
        assertFalse(DeviceUtils.isSameDay(start, start + 365 * DAY));
        // A timestamp of -1 does not match, even when compared with itself.
        assertFalse(DeviceUtils.isSameDay(-1, -1));
    }

    @Test
    public void theDailyLimitDependsOnTheLoginAndTheDay() {
        String today = DeviceUtils.getCurrentDate();
        // Nothing is stored yet, so no talks have been counted today.
        assertFalse(DeviceUtils.isTalkLimitReached(context));
        // The stored value is the day, then the talk count, joined by '#'. A count of 3 today is
        // enough when no login type is saved.
        DeviceUtils.saveString(context, "talking_number_day", today + "#3#0");
        assertTrue(DeviceUtils.isTalkLimitReached(context));
        DeviceUtils.saveInt(context, "login_type", 1);
        assertFalse(DeviceUtils.isTalkLimitReached(context));
        DeviceUtils.saveString(context, "talking_number_day", today + "#20#0");
        assertTrue(DeviceUtils.isTalkLimitReached(context));
        // A count stored for another day is ignored, so the limit resets with the date.
        DeviceUtils.saveString(context, "talking_number_day", "20000101#20#0");
        assertFalse(DeviceUtils.isTalkLimitReached(context));
    }

    @Test
    public void storedValueReadersGiveDefaultsAndZeroOnAnotherType() {
        assertEquals(-1, DeviceUtils.getInt(context, "missing", -1));
        assertEquals(-1L, DeviceUtils.getLong(context, "missing", -1L));
        assertTrue(DeviceUtils.getBoolean(context, "missing", true));
        assertEquals("x", DeviceUtils.getString(context, "missing", "x"));
        assertEquals(5, DeviceUtils.getInt(null, "missing", 5));
        DeviceUtils.saveString(context, "text", "abc");
        // A key saved as a string and read back as a number or boolean gives zero or false, not
        // the default passed in.
        assertEquals(0, DeviceUtils.getInt(context, "text", -1));
        assertEquals(0L, DeviceUtils.getLong(context, "text", -1L));
        assertFalse(DeviceUtils.getBoolean(context, "text", true));
    }
}
