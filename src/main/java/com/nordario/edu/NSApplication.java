/*
 * Process-wide startup. On creation it publishes itself in a static field, reads a channel code,
 * starts tracking, prepares the channel configuration, initializes the YouDaoApplication SDK and
 * requests the OAID asynchronously. The static fields act as shared state, and WelcomeActivity
 * writes deepLinkParams here.
 */
package com.nordario.edu;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.youdao.sdk.app.YouDaoApplication;

import channel.ChannelConfig;

import app.util.TrackingEvents;
import app.util.DeviceUtils;
import app.util.LogUtil;

public class NSApplication extends Application {

    public static String TAG = "NSApplication";

    public static NSApplication instance = null;

    /**
     * Stays empty until the asynchronous OAID callback runs, so code that reads it early in
     * startup can still see the empty string.
     */
    public static String oaid = "";

    public static boolean debugFlag = false;
    public static boolean readyFlag = false;
    public static boolean startupFlag = false;
    public static String deepLinkParams;

    public final void initChannel(String channel, boolean isUpdated) {

        // preInit always runs on the calling thread. The full init runs only when isUpdated is
        // true and ChannelConfig allows it, and then on a new background thread.
        ChannelConfig.preInit(this, channel);

        if (isUpdated && ChannelConfig.isInitAllowed(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ChannelConfig.init(getApplicationContext(), channel);
                }
            }).start();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so getInstance returns this object before any later startup step runs.
        instance = this;

        String channel = DeviceUtils.getChannelCode(this, "umeng_channel", "nordario");

        TrackingEvents.initTracking(this);
        initChannel(channel, true);
        YouDaoApplication.init(this, "YOUR_YOUDAO_APP_KEY");

        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                oaid = s;
                LogUtil.log(getTag(), " OAID = " + s);
            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    public static NSApplication getInstance() {
        return instance;
    }

}
