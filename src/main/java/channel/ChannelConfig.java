/*
 * Wraps the Umeng calls in the order they need. preInit runs first with the app key and channel,
 * and init runs once isInitAllowed reads the stored user_agree flag as true.
 */
package channel;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import app.util.DeviceUtils;

/**
 * The Umeng statistics set-up for the app's channel. Only the pre-initialisation runs before the
 * user has agreed to the privacy terms; the full initialisation waits for that agreement.
 */
public class ChannelConfig {

    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    public static void preInit(Context context, String channel) {
        UMConfigure.preInit(context, APP_KEY, channel);
    }

    public static boolean isInitAllowed(Context context) {
        // Reads false until the agreement has been saved as true, so on a fresh install it says
        // no.
        return DeviceUtils.getBoolean(context, "user_agree", false);
    }

    public static void init(Context context, String channel) {
        UMConfigure.init(context, APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
