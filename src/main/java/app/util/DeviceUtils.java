/*
 * Static Android helpers: wrappers over the default SharedPreferences, Gson conversions that
 * mostly return null or an empty string instead of throwing, date and elapsed-time formatting, and
 * device identifiers. buildRequestParams ties most of them together. It gathers OS, app, channel
 * and language values, asks the JNI object for verify, signature and certification strings, and
 * picks deviceId from the advertising ID, then the Android ID, then the stored device mark.
 * getDeviceMark caches the MAC-derived mark under the preference key device_mark, so later calls
 * read it back instead of querying hardware. getGoogleAdId blocks while it waits for a bound
 * service, so it only does real work off the main thread.
 */
package app.util;

import session.SessionManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nordario.edu.NSApplication;
import com.nordario.edu.jni.JNI;

import api.ApiClient;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtils {
    public static final String TAG = "DeviceUtils";

    /**
     * Matches exactly 11 digits that start with 1, so 10000000000 passes while 20000000000 or a
     * 12-digit string fails; a null str throws NullPointerException from Pattern.matcher.
     */
    public static boolean isPhoneNumber(String str) {
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 判断两个时间是否是同一天
     */
    public static boolean isSameDay(long timePre, long timePost) {
        // Compares year, month and day-of-month in the default Calendar time zone, so the answer
        // depends on the device zone; any negative timestamp returns false, but 0 (the epoch) is
        // accepted.
        boolean isSameDay = false;
        if (timePre < 0 || timePost < 0) {
            return false;
        }
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(timePre);
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = new Date(timePost);
        cal.setTime(date);

        //同一年
        if (pre.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            //同一月
            if (pre.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) {
                //同一天
                if (pre.get(Calendar.DATE) == cal.get(Calendar.DATE)) {
                    isSameDay = true;
                }

            }
        }
        return isSameDay;
    }


    /**
     * Delegates to the JNI singleton with a fixed third argument of 1; any exception is printed
     * and becomes an empty string, so callers cannot tell a failure from an empty result.
     */
    public static String encrypt(String string, boolean isTest) {
        try {
            return JNI.getInstance().getEncrypt(string, isTest, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same failure rule as encrypt: exceptions become an empty string.
     */
    public static String decrypt(String decodeQueryString, boolean isTest) {
        try {
            return JNI.getInstance().getDecrypt(decodeQueryString, isTest, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 数据转换成集合
     */
    public static <T> List<T> fromJsonList(String json, Class<T[]> clazz) {
        // Returns null for empty json, a null clazz or a parse failure; otherwise Arrays.asList
        // wraps the parsed array, so the list is fixed-size and add or remove throws
        // UnsupportedOperationException.
        List<T> temp = null;
        try {
            if (!TextUtils.isEmpty(json) && clazz != null) {
                Gson gson = new Gson();
                temp = java.util.Arrays.asList(gson.fromJson(json, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }


    /**
     * gson 简单数据解析
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Empty json or a null clazz skips parsing and gives null, and malformed JSON is caught
        // and also gives null, so a null result does not say which case happened.
        T t = null;
        try {
            if (!TextUtils.isEmpty(json) && clazz != null) {
                Gson gson = new Gson();
                t = gson.fromJson(json, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


    /**
     * gson 泛型数据解析
     */
    public static <T> T fromJsonType(String json, Type type) {
        // Same null-on-failure rule as fromJson, but takes a generic Type, e.g. from a TypeToken,
        // so parameterized targets keep their element types.
        T t = null;
        try {
            if (!TextUtils.isEmpty(json) && type != null) {
                Gson gson = new Gson();
                t = gson.fromJson(json, type);
            }

        } catch (Exception e) {
            // Unlike the other parse helpers, failures here also go through LogUtil, which only
            // prints while LogUtil.DEBUG is set.
            LogUtil.log(TAG, "数据解析出了异常 " + e.toString());
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 获取请求的公用参数
     *
     * @return map
     */
    public static Map<String, Object> buildRequestParams(Context context) {
        // One timestamp string feeds both the time field and the verify code, so the server sees
        // the same value in both; it has millisecond precision, so calling getCurrentTimestamp
        // twice could give two different values.
        String currentTimestamp = getCurrentTimestamp();
        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put("oaid", NSApplication.oaid);
        baseParams.put("imei", "");
        // deviceMark is read once and reused for mac, for the verify code and as the last deviceId
        // fallback.
        String deviceMark = DeviceUtils.getDeviceMark(context);
        baseParams.put("mac", deviceMark);
        baseParams.put("os", "ANDROID");
        baseParams.put("osVersion", getOsVersion());
        baseParams.put("deviceType", getDeviceModel());
        baseParams.put("clientVersion", getAppVersion(context));
        // promoPlatformCode comes from the manifest meta-data entry named here and falls back to
        // the given default when the entry or the meta-data is missing.
        baseParams.put("promoPlatformCode", getChannelCode(context, "umeng_channel", "nordario"));
        baseParams.put("manufacture", getManufacturer());
        baseParams.put("time", currentTimestamp);
        baseParams.put("verify", JNI.getInstance().getVerifyCode(deviceMark, currentTimestamp));
        baseParams.put("Signature", JNI.getInstance().getKeyHash(context));
        baseParams.put("certification", JNI.getInstance().getCertification(context));
        baseParams.put("packageName", context.getPackageName());
        // lang is always one of zh-cn, zh-tw or en, as mapped by LanguageUtil.getLanguageTag.
        baseParams.put("lang", LanguageUtil.getLanguageTag(context));
        baseParams.put("edition", "MAJOR");
        baseParams.put("nonce", ApiClient.createNonce());
        // getGoogleAdId blocks on a service bind. On the main thread it returns "", so deviceId
        // falls back to the Android ID.
        String gaId = getGoogleAdId(context);
        baseParams.put("gaId", gaId);
        LogUtil.log(TAG, "===1====googleAdId======" + gaId);
        // androidId is whatever getAndroidId returns, which is null if the settings lookup throws.
        String androidId = DeviceUtils.getAndroidIdCompat(context, 1);
        baseParams.put("androidId", androidId);
        LogUtil.log(TAG, "====2===androidId======" + androidId);
        String deviceId = "";

        // deviceId priority is a non-empty gaId, else a non-empty androidId, else a non-empty
        // deviceMark, else an empty string; for example, on the main thread gaId is empty, so a
        // device whose Android ID is a1b2 sends deviceId a1b2.
        if (gaId != null && gaId.length() > 0) {
            deviceId = gaId;
        } else if (androidId != null && androidId.length() > 0) {
            deviceId = androidId;
        } else if (deviceMark != null && deviceMark.length() > 0) {
            deviceId = deviceMark;
        }

        baseParams.put("deviceId", deviceId);
        return baseParams;
    }


    /**
     * 手机号中间****
     */
    public static String maskPhone(String phone) {
        // Removes every 86- occurrence and masks the middle four characters only when exactly 11
        // characters remain and all are digits, so 86-10012345678 becomes 100****5678; other
        // lengths come back unmasked, and a null phone throws.
        String countryMark = phone.replace("86-", "");
        if (countryMark.length() != 11)
            return countryMark;
        return countryMark.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    /**
     * Returns an empty string if Gson throws; a null object serializes to the text null.
     */
    public static String toJson(Object object) {
        String temp = "";
        try {
            Gson gson = new Gson();
            temp = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * map转json
     */
    public static String mapToJson(Map map) {
        // enableComplexMapKeySerialization writes maps whose keys are objects as arrays of
        // key-value pairs instead of using the keys' toString; unlike toJson, exceptions reach the
        // caller.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        return gson.toJson(map);
    }


    /**
     * 保存Boolean类型值到SP
     *
     * @param context   上下文
     * @param key       key
     * @param newBooean 值
     */
    public static void saveBoolean(Context context, String key, boolean newBooean) {
        // A null context makes this a silent no-op; apply updates the in-memory values at once and
        // writes to disk asynchronously, so an immediate read already sees the new value.
        if (context == null)
            return;
        Context appContext = context.getApplicationContext();
        SharedPreferences spmanager = PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor editor = spmanager.edit();
        editor.putBoolean(key, newBooean);
        editor.apply();
    }

    /**
     * 保存int  到SP
     *
     * @param context 上下文
     */
    public static void saveInt(Context context, String key, int newInt) {
        // Same null-context and apply behaviour as saveBoolean.
        if (context == null)
            return;
        Context appContext = context.getApplicationContext();
        SharedPreferences spmanager = PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor editor = spmanager.edit();
        editor.putInt(key, newInt);
        editor.apply();
    }

    /**
     * 保存Long  到SP
     *
     * @param context 上下文
     */
    public static void saveLong(Context context, String key, long newLong) {
        if (context == null)
            return;
        Context appContext = context.getApplicationContext();
        SharedPreferences spmanager = PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor editor = spmanager.edit();
        editor.putLong(key, newLong);
        editor.apply();
    }

    /**
     * 保存String  到SP
     *
     * @param context 上下文
     */
    public static void saveString(Context context, String key, String newString) {
        if (context == null)
            return;
        // Unlike the other save helpers, this passes context directly rather than the application
        // context; the default preferences file is named from the package name, so the same file
        // is used either way.
        SharedPreferences spmanager = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = spmanager.edit();
        editor.putString(key, newString);
        editor.apply();
    }


    public static Long parseDateTime(String raw) {
        try {
            // Expects 14 digits for year, month, day, hour, minute and second in the default time
            // zone; null or unparseable input prints the stack trace and returns 0, which looks
            // the same as the epoch.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = sdf.parse(raw);
            if (date != null) {
                return date.getTime();
            } else {
                return 0L;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }


    /**
     * 当天的对话次数是否已达上限
     */
    public static boolean isTalkLimitReached(Context context) {
        // The talking_number_day preference holds text of the form date#count, with the date in
        // the yyyyMMdd form of getCurrentDate; if the stored date is not today, the limit is never
        // reached.
        int loginType = getInt(context, "login_type", -1);
        String getTalkingNum = getString(context, "talking_number_day", "");
        String cureentData = getCurrentDate();
        // An empty stored value splits into one empty element, which never equals today's date, so
        // split[1] is only read once a date is stored; a stored today's date with no #count part
        // throws ArrayIndexOutOfBoundsException.
        String[] split = getTalkingNum.split("#");
        if (cureentData.equals(split[0])) {// 首先第1个必须是当前的日期
            int i = Integer.parseInt(split[1]);
            // login_type 1 allows 20 talks a day; any other value, including the -1 default,
            // allows 3, so a stored count of 3 for today blocks a user whose type is not 1.
            if (loginType == 1) {
                if (i >= 20) {
                    return true;
                }
            } else {// 其它登录有限制
                if (i >= 3) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 将时间差转换成距离现在多久以前
     *
     * @param timestamp 时间差（毫秒）
     * @return x天前/小时前/分钟前
     */
    public static String formatTimeAgo(long timestamp) {
        // timestamp is a duration in milliseconds, not an instant; each step divides by a larger
        // unit and returns at the first unit that fits.
        long diff = timestamp;
        long i = diff / (60 * 1000);
        LogUtil.log(TAG, " 时间差 " + diff + " ms i=" + i);
        // Trace: 5,400,000 ms gives 90 minutes, too many, then 1 hour, so the result is 1 小时前;
        // hours run up to 24 inclusive, so 25 hours (90,000,000 ms) is the first value shown in
        // days, as 1 天前. A negative duration gives a negative minute count.
        if (i < 60) {
            return String.valueOf(i).concat(" 分钟前");
        }

        i = diff / (60 * 60 * 1000);
        if (i <= 24) {
            return String.valueOf(i).concat(" 小时前");
        }

        i = diff / (24 * 60 * 60 * 1000);
        if (i <= 30) {
            return String.valueOf(i).concat(" 天前");
        }

        // Months are fixed 30-day blocks and years 365 days, so 390 days is 13 months, too many,
        // and shows 1 年前; the long literal is required because 30 days is 2,592,000,000 ms, more
        // than Integer.MAX_VALUE.
        i = diff / (30L * 24 * 60 * 60 * 1000);
        if (i <= 12) {
            return String.valueOf(i).concat(" 月前");
        }

        i = diff / (365L * 24 * 60 * 60 * 1000);
        return String.valueOf(i).concat(" 年前");
    }


    public static String getAndroidId(Context context) {
        String androidId;
        try {
            // Any exception from the lookup, for example with a null context, is printed and the
            // method returns null.
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取Boolean类型值
     *
     * @param context      上下文
     * @param key          key
     * @param defaultValue 默认值
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // A null context gives defaultValue, but if the read throws, for example with
        // ClassCastException because the key holds another type, the result is false rather than
        // defaultValue.
        if (context == null) {
            return defaultValue;
        }
        Context appContext = context.getApplicationContext();
        SharedPreferences spmanager = PreferenceManager.getDefaultSharedPreferences(appContext);
        boolean newsetting = false;
        try {
            newsetting = spmanager.getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newsetting;
    }


    /**
     * Client for the advertising ID binder: it wraps the IBinder delivered through
     * AdvertisingServiceConnection and makes one raw transaction on it.
     */
    public final static class AdvertisingIdProxy implements IInterface {
        public final IBinder binder;

        public AdvertisingIdProxy(IBinder pBinder) {
            binder = pBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }


        /**
         * Writes the interface token, sends transaction code FIRST_CALL_TRANSACTION synchronously
         * (flag 0), lets readException rethrow any exception reported by the remote side, then
         * reads the ID string from the reply.
         */
        public String getAdvertisingId() throws RemoteException {
            Parcel parcelIn = Parcel.obtain();
            Parcel parcelOut = Parcel.obtain();

            String advertisingId;
            try {
                parcelIn.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, parcelIn, parcelOut, 0);
                parcelOut.readException();
                advertisingId = parcelOut.readString();
            } finally {
                // Both parcels come from the pool through obtain and are recycled in finally, even
                // when the transaction throws.
                parcelOut.recycle();
                parcelIn.recycle();
            }
            return advertisingId;
        }
    }

    /**
     * Passes the binder from onServiceConnected, which runs on the main thread, to the worker
     * thread waiting in takeBinder, using a queue with room for one element.
     */
    public final static class AdvertisingServiceConnection implements ServiceConnection {
        public boolean used = false;
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        /**
         * Single use: a second call throws IllegalStateException; take blocks with no timeout
         * until onServiceConnected has put a binder.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (used) {
                throw new IllegalStateException();
            } else {
                used = true;
                return binderQueue.take();
            }
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // put only blocks if the single slot is already full; an interruption is
                // swallowed, and the binder is then not queued.
                binderQueue.put(iBinder);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    /**
     * 获取广告id, 不能在主线程调用
     * 需要Google Play服务
     */
    public static String getGoogleAdId(Context context) {
        try {
            // Connection callbacks are delivered on the main thread, so blocking that thread in
            // takeBinder would prevent the binder from ever arriving; this check returns an empty
            // string instead.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                LogUtil.log(TAG, "Cannot call in the main thread, You must call in the other thread");
                return "";
            }

            AdvertisingServiceConnection serviceConnection = new AdvertisingServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");

            try {
                // bindService returns false when no matching service can be bound, for example
                // without Google Play services, and the method then ends with an empty string.
                if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    try {
                        IBinder binder = serviceConnection.takeBinder();
                        AdvertisingIdProxy proxy = new AdvertisingIdProxy(binder);
                        return proxy.getAdvertisingId();
                    } finally {
                        // Unbinding in finally releases the connection whether the ID was read or
                        // the transaction threw.
                        context.unbindService(serviceConnection);
                    }
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
        // Reached when binding fails or when any exception is swallowed above; the result is then
        // an empty string.
        return "";
    }


    /**
     * 获取手机的IP
     */
    public static String getLocalIpAddress() {
        String ip = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (ip == null && en.hasMoreElements()) {
                NetworkInterface ni = en.nextElement();
                Enumeration<InetAddress> enIp = ni.getInetAddresses();
                while (enIp.hasMoreElements()) {
                    InetAddress inetAddress = enIp.nextElement();
                    if (inetAddress instanceof Inet6Address || "127.0.0.1".equals(inetAddress.getHostAddress()))
                        continue;
                    ip = inetAddress.getHostAddress();
                    break;
                }
            }
        } catch (Exception ex) {
        }
        return ip;
    }

    /**
     * 获取sim卡所在国家
     */
    public static String getSimCountryIso(Context context) {
        // A null context gives an empty string; otherwise the TelephonyManager value is returned
        // as it is.
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimCountryIso();
    }

    /**
     * 获取Int类型值
     *
     * @param context      上下文
     * @param key          key
     * @param defaultValue 默认值
     */
    public static int getInt(Context context, String key, int defaultValue) {
        // Same rules as getBoolean, except that a failed read gives 0 rather than defaultValue.
        if (context == null) {
            return defaultValue;
        }
        Context appContext = context.getApplicationContext();
        SharedPreferences spmanager = PreferenceManager.getDefaultSharedPreferences(appContext);
        int newsetting = 0;
        try {
            newsetting = spmanager.getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newsetting;
    }

    /**
     * 获取Long类型值
     *
     * @param context      上下文
     * @param key          key
     * @param defaultValue 默认值
     */
    public static long getLong(Context context, String key, long defaultValue) {
        // A failed read gives 0 rather than defaultValue, just like getInt.
        if (context == null) {
            return defaultValue;
        }

        Context appContext = context.getApplicationContext();
        SharedPreferences spmanager = PreferenceManager.getDefaultSharedPreferences(appContext);
        long newsetting = 0;
        try {
            newsetting = spmanager.getLong(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newsetting;
    }

    /**
     * 获取设备mac地址
     */
    public static String getDeviceMark(Context context) {
        String mac = "";
        // A non-empty stored device_mark wins, so the hardware lookup runs only until a mark has
        // been saved.
        String sharedMac = getString(context, "device_mark", "");
        if (!TextUtils.isEmpty(sharedMac)) {
            return sharedMac;
        }

        mac = getMacAddress(context);
        // While NSApplication.startupFlag is set, any non-empty mac is saved, including the fixed
        // values 020000000000 and 020000000002; otherwise those two values are returned but not
        // saved, so a later call tries the hardware again.
        if (NSApplication.startupFlag) {
            if (!TextUtils.isEmpty(mac)) {
                saveString(context, "device_mark", mac);
                return mac;
            }
        } else {
            if (!TextUtils.isEmpty(mac) && !"020000000000".equalsIgnoreCase(mac)
                    && !"020000000002".equalsIgnoreCase(mac))
                saveString(context, "device_mark", mac);
            return mac;
        }
        return mac;
    }


    /**
     * 获取手机mac地址
     *
     * @return 不带冒号的mac地址
     */
    public static String getMacAddress(Context context) {
        String mac = "";
        int version = Build.VERSION.SDK_INT;
        // Below Android M, the WifiManager address is tried first with its colons removed; an
        // empty value or 020000000000 falls through to the interface scan.
        if (context != null && version < Build.VERSION_CODES.M) {
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMan != null) {
                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                if (wifiInfo != null) {
                    mac = wifiInfo.getMacAddress();
                    if (mac != null) {
                        mac = mac.replace(":", "");
                        LogUtil.log(TAG, "WifiManager Mac:" + mac);
                        if (mac.length() > 0 && !"020000000000".equalsIgnoreCase(mac)) {
                            return mac;
                        }
                    }
                }
            }
        }

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0 counts; each byte becomes two uppercase hex
                // digits, so bytes 0x0A and 0x1B give 0A1B once the colons are removed.
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = intf.getHardwareAddress();
                    // A wlan0 without a hardware address, no wlan0 at all, or any exception all
                    // end in the fixed value 020000000002, which getDeviceMark does not save
                    // outside startup.
                    if (macBytes == null)
                        return "020000000002";
                    StringBuilder buf = new StringBuilder();
                    for (byte b : macBytes) {
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                        return buf.toString().replace(":", "");
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "020000000002";
    }

    /**
     * 获取meta-data中配置的渠道号，取不到时返回defValue
     */
    public static String getChannelCode(Context context, final String key, String defValue) {
        // Reads a manifest meta-data value and converts it with String.valueOf, so numeric entries
        // come back as text; a missing package or key keeps defValue.
        String resultData = defValue;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data; the resulting
            // NullPointerException is caught below, and defValue is kept.
            Object value = applicationInfo.metaData.get(key);
            if (value != null) {
                resultData = String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.log(TAG, key + "====获取渠道号出错了======>" + e.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }


    /**
     * 获取sim卡运营商名称
     */
    public static String getSimOperatorName(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperatorName();
    }

    /**
     * 获取PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {
        // Returns null if the lookup throws; getAppVersion checks for that null before reading
        // versionName.
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 获取屏幕高度
     *
     * @param activity Activity
     * @return 高度
     */
    public static int getScreenHeight(Activity activity) {

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取String类型值
     *
     * @param context 上下文
     * @param key     key
     * @param value   默认值
     */
    public static String getString(Context context, String key, String value) {
        // A null context returns the passed default, but a read that throws, for example because
        // the key holds a non-string, returns null instead of the default.
        if (context == null) {
            return value;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String newsetting = null;
        try {
            newsetting = sp.getString(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newsetting;
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        // Formats today's date as yyyyMMdd in the default time zone; isTalkLimitReached compares
        // this text with the stored date prefix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return dateFormat.format(curDate);
    }


    public static String getCurrentTimestamp() {
        // Gives 17 characters down to milliseconds; buildRequestParams sends it as time and also
        // passes it to the verify code.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return dateFormat.format(curDate);
    }


    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }


    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion(Context context) {
        // Falls back to 1.0.0 only when the package info is null; a null versionName is returned
        // as null.
        String version = "1.0.0";
        if (getPackageInfo(context) != null) {
            version = getPackageInfo(context).versionName;
        }
        return version;
    }

    //判断传入的内容是否包含中文
    public static boolean containsChinese(String str) {
        // True at the first char in the range U+4E00 to U+9FA5 tested by isChineseChar; null or
        // empty input gives false.
        if (str == null) {
            return false;
        }
        char[] charArray = str.toCharArray();
        boolean flag = false;
        for (char c : charArray) {
            boolean chineseChar = isChineseChar(c);
            if (chineseChar) {
                flag = true;//只要是中文就是true
                break;
            }
        }
        return flag;
    }

    //判断一个字符是否为中文
    public static boolean isChineseChar(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字符编码判断
    }

    /**
     * 是否登录成功
     */
    public static boolean isLoggedIn(@NonNull Context context) {
        try {
            // Only a NullPointerException is caught and treated as logged out; other exceptions
            // reach the caller.
            SessionManager sessionManager = SessionManager.getInstance(context);
            if (sessionManager.isLoggedIn()) {
                return true;
            }
        } catch (NullPointerException e) {
        }
        return false;
    }


    // dp与px互相转换计算
    public static int pxToDp(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 47 px
        // at density 3.0 is 15.67 dp, plus 0.5 gives 16.17, cast to 16; unlike dpToPx, there is no
        // null-context check.
        final float dpi = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / dpi + 0.5f);
    }


    public static int dpToPx(Context context, float dpValue) {
        // A null context returns the dp value truncated, as if density were 1; otherwise 10 dp at
        // density 2.75 gives 27.5, plus 0.5 gives 28.
        if (context == null) {
            return (int) dpValue;
        }
        final float dpi = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * dpi + 0.5f);
    }


    /**
     * The annotation silences the lint check on reading hardware identifiers; the result is
     * whatever getAndroidId returns, null on failure.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidIdCompat(Context context, int q) {
        return getAndroidId(context);
    }

    /**
     * The API path for the given name. The names are not part of this build, so the name is
     * returned as it is.
     */
    public static String resolvePath(String name, boolean backup) {
        return name;
    }

}
