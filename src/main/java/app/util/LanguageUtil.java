/*
 * Decides which of three locales the app uses (simplified Chinese, traditional Chinese or English)
 * and applies a chosen one. A choice saved by saveLocale as Gson JSON under LOCALE_SP_KEY comes
 * first. Without one, the system locale is mapped: zh with CN to Chinese, zh with TW or HK to
 * Taiwan, en to English, and everything else to Chinese. getLanguageTag turns the result into the
 * lang value sent with requests. applyLocale updates the resources configuration and then saves
 * the choice, so later getLocale calls return it.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Locale;

/**
 * @describe: 多语言选择管理类
 */
public class LanguageUtil {

    public static String TAG = "LanguageUtil";

    public static final String LOCALE_SP_KEY = "LOCALE_SP_KEY";

    //简体中文
    public static final Locale CHINESE = Locale.CHINESE;
    //繁體中文
    public static final Locale TAIWAN = Locale.TAIWAN;
    //英语
    public static final Locale ENGLISH = Locale.ENGLISH;


    /**
     * 6.0或7.0及以上获取本地语言的方式
     */
    public static Locale getCurrentLocale(Context context) {
        // A null context yields CHINESE; from API 24 on, the first entry of the configuration's
        // locale list is used, and before that the single locale field.
        if (context == null) {
            return CHINESE;
        }
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }


    /**
     * 获取当前选择的语言代码
     */
    public static String getLanguageCode(Context context) {
        if (context == null) {
            return null;
        }
        // Follows the same branches as getLocale but returns only the language part, so a Taiwan
        // choice yields zh, the same code as CHINESE.
        String selectLanguage = DeviceUtils.getString(context, LOCALE_SP_KEY, "");
        //没有保存过选择的语言时，使用系统语言
        if (TextUtils.isEmpty(selectLanguage)) {
            Locale currentLocale = getCurrentLocale(context);
            if (currentLocale != null) {
                // A zh locale with a country other than CN, TW or HK, such as zh-SG, falls out of
                // the inner checks to the CHINESE default below.
                if (currentLocale.getLanguage().equals("zh")) {
                    if (currentLocale.getCountry().equalsIgnoreCase("cn")) {
                        return CHINESE.getLanguage();
                    } else if (currentLocale.getCountry().equalsIgnoreCase("tw") || currentLocale.getCountry().equalsIgnoreCase("hk")) {
                        return TAIWAN.getLanguage();
                    }
                } else {
                    if (currentLocale.equals(TAIWAN)) {//繁体中文
                        return TAIWAN.getLanguage();
                    } else // 英语
                    if (currentLocale.getLanguage().equals("en")) {
                        return ENGLISH.getLanguage();
                    }
                }
            }
            return CHINESE.getLanguage();
        } else {
            // The plain strings en, zh and zh_TW are checked first; anything else is parsed as the
            // Gson JSON that saveLocale writes, and malformed text throws from Gson to the caller.
            if ("en".equals(selectLanguage)) {
                return ENGLISH.getLanguage();
            } else if ("zh".equals(selectLanguage)) {
                return CHINESE.getLanguage();
            } else if ("zh_TW".equals(selectLanguage)) {
                return TAIWAN.getLanguage();
            } else {
                Gson gson = new Gson();
                Locale locale = gson.fromJson(selectLanguage, Locale.class);
                return locale.getLanguage();
            }
        }
    }

    /**
     * Same decision order as getLanguageCode, but it returns the Locale objects themselves, so the
     * Taiwan choice stays distinct from CHINESE; a null context gives null.
     */
    public static Locale getLocale(Context context, int type) {
        if (context == null) {
            return null;
        }
        String selectLanguage = DeviceUtils.getString(context, LOCALE_SP_KEY, "");
        //没有保存过选择的语言时，使用系统语言
        if (TextUtils.isEmpty(selectLanguage)) {
            Locale currentLocale = getCurrentLocale(context);
            if (currentLocale != null) {
                if (currentLocale.getLanguage().equals("zh")) {
                    if (currentLocale.getCountry().equalsIgnoreCase("cn")) {
                        return CHINESE;
                    } else if (currentLocale.getCountry().equalsIgnoreCase("tw") || currentLocale.getCountry().equalsIgnoreCase("hk")) {
                        return TAIWAN;
                    }
                } else {
                    if (currentLocale.equals(TAIWAN)) {//繁体中文
                        return TAIWAN;
                    } else // 英语
                    if (currentLocale.getLanguage().equals("en")) {
                        return ENGLISH;
                    }
                }
            }
            return CHINESE;
        } else {
            if ("en".equals(selectLanguage)) {
                return ENGLISH;
            } else if ("zh".equals(selectLanguage)) {
                return CHINESE;
            } else if ("zh_TW".equals(selectLanguage)) {
                return TAIWAN;
            } else {
                Gson gson = new Gson();
                return gson.fromJson(selectLanguage, Locale.class);
            }
        }
    }

    public static String getLanguageTag(Context context) {
        Locale locale = getLocale(context, 112);
        // Compares with equals, so a locale parsed from saved JSON matches a constant whenever
        // language and country match; any other locale, such as French, maps to en.
        if (locale.equals(CHINESE)) {
            return "zh-cn";
        } else if (locale.equals(TAIWAN)) {
            return "zh-tw";
        } else if (locale.equals(ENGLISH)) {
            return "en";
        } else {
            return "en";
        }
    }


    public static void saveLocale(Context context, Locale locale) {
        Gson gson = new Gson();
        // The locale is stored as Gson JSON rather than a plain code, which is why both readers
        // fall back to Gson parsing.
        String language = gson.toJson(locale);
        DeviceUtils.saveString(context, LOCALE_SP_KEY, language);
    }

    /**
     * @param languageType 选择的语言类型
     */
    public static boolean applyLocale(int languageType, Context context, Locale newLocale) {
        if (context == null) {
            return false;
        }
        // When newLocale is null or equals the current resources locale, nothing is changed or
        // saved, and the call returns false.
        if (isLocaleChanged(context, newLocale)) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(newLocale);
                LocaleList localeList = new LocaleList(newLocale);
                configuration.setLocales(localeList);
            } else {
                configuration.locale = newLocale;
            }
            // updateConfiguration changes this context's Resources in place, so strings loaded
            // from it afterwards use the new locale.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            context.createConfigurationContext(configuration);
            // The choice is saved only after the configuration is updated, and from then on
            // getLocale returns newLocale even when the system locale differs.
            saveLocale(context, newLocale);
            return true;
        }
        return false;
    }

    public static boolean isLocaleChanged(Context context, Locale newLocale) {
        if (newLocale != null) {
            Locale currentLocale = getCurrentLocale(context);
            // Compares with the current resources locale, not the saved preference; a null context
            // makes getCurrentLocale supply CHINESE.
            if (!currentLocale.equals(newLocale)) {
                return true;
            }
            return false;
        }
        return false;
    }


}
