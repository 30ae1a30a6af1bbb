/*
 * Logs messages at error level, but only while the static DEBUG flag is set.
 */
package app.util;

import android.util.Log;

public class LogUtil {
    /**
     * Defaults to false, so nothing is logged until some caller sets it.
     */
    public static boolean DEBUG;
    public static void log(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
}
