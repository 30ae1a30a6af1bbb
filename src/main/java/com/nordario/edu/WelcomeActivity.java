/*
 * Splash screen that gates startup on user consent. A saved agreement flag decides whether the app
 * flow starts at once or only after the agreement dialog, and cancelling the dialog closes the
 * screen. The app flow records an install event, schedules a one-second switch to the home screen,
 * logs any incoming view-intent URI, and registers a deep-link callback that stores its parameters
 * in NSApplication.
 */
package com.nordario.edu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.tutordata.collection.TutorDataAPI;
import cn.tutordata.collection.deeplink.TutorDataDeepLinkCallback;

import com.nordario.edu.jni.JNI;
import com.nordario.edu.ui.HomeActivity;

import dialog.AgreementDialog;

import app.util.DeviceUtils;
import app.util.LogUtil;

public class WelcomeActivity extends BaseActivity {

    public static final int REQUEST_CODE = 255;
    public static final String TAG = "WelcomeActivity";

    private void startAppFlow() {

        TutorDataAPI tutorDataAPI = TutorDataAPI.sharedInstance(getApplicationContext());
        tutorDataAPI.trackInstallation("$AppInstall");

        // Only the switch is delayed and the steps below run at once. Calling finish removes the
        // splash, so back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);

        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            LogUtil.log(TAG, "DeepLink dataString uri = " + uri);
            if (uri != null) {
                String dataString = intent.getDataString();
                LogUtil.log(TAG, "DeepLink dataString = " + dataString);
            }
        }

        // The callback only writes the shared static field, so it can still run after the home
        // screen has started.
        TutorDataAPI.sharedInstance().setDeepLinkCallback(new TutorDataDeepLinkCallback() {

            @Override
            public void onReceive(String params, boolean idfaShow, long appAwakePassedTime) {
                NSApplication.deepLinkParams = params;
                LogUtil.log(getTag(), "DeepLink params = " + params
                        + "  success=" + idfaShow + "   appAwake=" + appAwakePassedTime);
            }

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Runs on every launch, before the consent check.
        JNI.getInstance().verified(getApplicationContext());

        boolean userAgree = DeviceUtils.getBoolean(getApplicationContext(), "user_agree", false);
        if (userAgree) {
            startAppFlow();
        } else {
            new AgreementDialog(this).setOnAgreeListener(new AgreementDialog.OnAgreeListener() {
                @Override
                public void onAgree(String selected) {

                    // The flag is saved before the flow starts, so later launches skip the dialog.
                    DeviceUtils.saveBoolean(getApplicationContext(), "user_agree", true);
                    continueStartup(WelcomeActivity.this);
                }
            }).setOnCancelListener(new AgreementDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            }).show();
        }

    }

    /**
     * Static bridge that lets the dialog listener start the private flow on the given activity
     * instance.
     */
    public static void continueStartup(WelcomeActivity activity) {

        activity.startAppFlow();

    }

    public static String getTag() {
        return TAG;
    }

}
