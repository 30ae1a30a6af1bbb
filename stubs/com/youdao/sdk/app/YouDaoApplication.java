// Stand-in for the YouDao SDK's set-up, which no registry serves: it keeps the app key and the
// application context it is given; the recognizer stand-in needs neither.
package com.youdao.sdk.app;

import android.content.Context;

public class YouDaoApplication {

    private static Context context;
    private static String appKey;

    public static void init(Context applicationContext, String key) {
        context = applicationContext;
        appKey = key;
    }
}
