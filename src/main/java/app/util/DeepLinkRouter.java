/*
 * Opens one of two screens for a deep-link URL by substring match, and passes the full URL to that
 * screen as an extra.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nordario.edu.ui.user.LoginActivity;
import com.nordario.edu.ui.SettingActivity;

public class DeepLinkRouter {

    public static String TAG = "DeepLinkJump";

    public static final String MESSAGE_INFO_KEY = "MessageInfo";


    /**
     * The URL is stored under MESSAGE_INFO_KEY. NEW_TASK lets a non-activity context start the
     * screen, and CLEAR_TOP brings an existing instance forward by finishing the activities above
     * it. Only a NullPointerException is caught, so other startActivity failures reach the caller.
     */
    public static void startTargetActivity(Context context, String urlString,
                                           Class<? extends Activity> targetAtyCls) {
        try {
            LogUtil.log(TAG, "aty name:" + targetAtyCls.getName());
            Intent intent = new Intent();
            intent.putExtra(DeepLinkRouter.MESSAGE_INFO_KEY, urlString);
            intent.setClass(context, targetAtyCls);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void routeDeepLink(Context context, String urlString, String jumpInfoContent) {
        if (TextUtils.isEmpty(urlString)) {
            return;
        }

        // Matching uses contains, and the setting check runs first. Any URL that matches neither
        // pattern is ignored.
        if (urlString.contains("nordario://setting")) {
            startTargetActivity(context, urlString, SettingActivity.class);
        } else if (urlString.contains("nordario://login")) {
            startTargetActivity(context, urlString, LoginActivity.class);
        }
    }


    public static void routeUrl(Context context, String url) {
        routeDeepLink(context, url, null);
    }
}
