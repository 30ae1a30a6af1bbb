/*
 * Runs the settings screen: it shows the stored account as a registered user or a guest, and
 * offers login, logout, account deletion, policy pages and the app version. Logout and deletion
 * each run a network call on a background executor while a loading view shows. On success they
 * switch to a guest login and redraw through refreshAccountView; on failure they hide the loader
 * and toast an error on the UI thread. Login opens LoginActivity through an activity-result
 * launcher, and setResult(RESULT_OK) tells the caller the account changed.
 */
package com.nordario.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.tutordata.collection.TutorDataAutoTrackHelper;

import com.nordario.edu.BaseActivity;
import com.nordario.edu.R;
import com.nordario.edu.data.MyInfo;
import com.nordario.edu.ui.user.LoginActivity;
import com.nordario.edu.view.AppLoading;

import api.ApiClient;
import api.BackgroundExecutor;

import app.util.DeepLinkRouter;
import app.util.DeviceUtils;
import app.util.LogUtil;
import app.util.TrackingEvents;

import toast.ToastUtil;

import account.ConfirmDialog;
import account.LoginHelper;

public class SettingActivity extends BaseActivity {
    /**
     * Every view field is null until onCreate binds it, so refreshAccountView, logout and
     * deleteAccount must not run before onCreate finishes.
     */
    public ImageView portraitImage;
    public TextView accountText;
    public TextView idText;

    public TextView logoutView;
    public AppLoading loadingView;

    public TextView loginButton;

    public static final String TAG = SettingActivity.class.getSimpleName();


    /**
     * Registered in onCreate, before the activity starts, as the activity-result API requires; the
     * login button uses it to open LoginActivity.
     */
    public ActivityResultLauncher<Intent> loginLauncher;
    public RelativeLayout deleteAccountLayout;


    /**
     * Calls ApiClient.logout off the main thread and treats status 1 on a non-null result as
     * success. On success it falls back to a guest login and shows the setting_10 toast.
     */
    public final void deleteAccount() {
        // Shown before the background task starts; each branch below cancels it again.
        loadingView.showProgress(SettingActivity.this);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                MyInfo<Object> logout = ApiClient.logout(getApplicationContext());
                if (logout != null && logout.getStatus() == 1) {
                    // The callback ignores statusCode and responseString, so any outcome of the
                    // guest login marks RESULT_OK, hides the loader, toasts and redraws.
                    LoginHelper.guestLogin(getApplicationContext(), new LoginHelper.Callback() {
                        @Override
                        public void onResult(int statusCode, String responseString) {
                            setResult(Activity.RESULT_OK);
                            loadingView.cancelProgress();
                            ToastUtil.show(getApplicationContext(), R.string.setting_10);
                            refreshAccountView();
                        }
                    });
                } else {
                    // Chooses the error text: a null result gives bad_net, and a reply with an
                    // empty or null msg gives bad_server. Otherwise the server's msg is shown; for
                    // example, status 0 with an empty msg shows bad_server.
                    String errMsg = logout == null ? getString(R.string.bad_net) :
                            (TextUtils.isEmpty(logout.getMsg()) ? getString(R.string.bad_server) : logout.getMsg());
                    // Views may only be touched on the UI thread, so hiding the loader and showing
                    // the toast are posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.cancelProgress();
                            ToastUtil.showText(getApplicationContext(), errMsg);
                        }
                    });
                }
            }
        });
    }

    /**
     * Ends the session and switches to a guest login, like deleteAccount but without a toast on
     * success. Only status 1 leads on to the guest login.
     */
    public final void logout() {
        loadingView.showProgress(SettingActivity.this);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Uses logoutSession, not the logout call that deleteAccount makes; success is
                // again status 1 on a non-null result.
                MyInfo<Object> logout = ApiClient.logoutSession(getApplicationContext());
                if (logout != null && logout.getStatus() == 1) {
                    // As in deleteAccount, the guest login's result values are ignored.
                    LoginHelper.guestLogin(getApplicationContext(), new LoginHelper.Callback() {
                        @Override
                        public void onResult(int statusCode, String responseString) {
                            setResult(Activity.RESULT_OK);
                            loadingView.cancelProgress();
                            refreshAccountView();
                        }
                    });
                } else {
                    // A failed logout is reported as in deleteAccount.
                    String errMsg = logout == null ? getString(R.string.bad_net) :
                            (TextUtils.isEmpty(logout.getMsg()) ? getString(R.string.bad_server) : logout.getMsg());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.cancelProgress();
                            ToastUtil.showText(getApplicationContext(), errMsg);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the login type, account and user ID from stored settings, with defaults of -1, empty
     * and 0, and chooses one of two layouts. For example, type 1 with an account shows the masked
     * account, the ID line, logout and delete. Type 1 with an empty account, or type -1, shows the
     * guest ID with only the login button.
     */
    public final void refreshAccountView() {
        int loginType = DeviceUtils.getInt(getApplicationContext(), "login_type", -1);
        String account = DeviceUtils.getString(getApplicationContext(), "user_account", "");
        long userId = DeviceUtils.getLong(getApplicationContext(), "user_id", 0L);
        // login type 1 is a registered account, anything else is shown as a guest
        if (loginType == 1 && !TextUtils.isEmpty(account)) {
            // The account is shown masked through maskPhone, and the ID goes on its own line.
            accountText.setText(DeviceUtils.maskPhone(account));
            idText.setText("ID："+ userId);
            idText.setVisibility(View.VISIBLE);
            logoutView.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            deleteAccountLayout.setVisibility(View.VISIBLE);
        } else {
            idText.setVisibility(View.GONE);
            // In guest mode the user ID moves into accountText and idText is hidden, so a guest
            // with no stored ID reads as 0.
            accountText.setText("游客ID：" + userId);
            logoutView.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            deleteAccountLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Back only finishes the screen; the caller receives any result that logout, deletion or
        // login set earlier.
        findViewById(R.id.back_button).setOnClickListener(v -> {
            finish();
            TutorDataAutoTrackHelper.trackViewOnClick(v);
        });

        portraitImage = findViewById(R.id.tou_xiang);
        accountText = findViewById(R.id.account_tv);
        idText = findViewById(R.id.id_tv);
        logoutView = findViewById(R.id.tui_chu_tv);
        // Logout runs at once with no confirmation, unlike account deletion below.
        logoutView.setOnClickListener(v -> {
            logout();
            TutorDataAutoTrackHelper.trackViewOnClick(v);
        });

        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result code, such as a cancelled login, leaves the screen and
                        // the result unchanged.
                        if (result.getResultCode() == RESULT_OK) {
                            LogUtil.log(TAG, "登录成功 返回设置页面");
                            setResult(RESULT_OK);
                            refreshAccountView();
                        }
                    }
                });
        loginButton = findViewById(R.id.id_login_button);
        loginButton.setOnClickListener(v -> {
            Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
            loginLauncher.launch(loginIntent);
            TutorDataAutoTrackHelper.trackViewOnClick(v);
        });


        TextView appVersionView = findViewById(R.id.version_tv);
        appVersionView.setText("v ".concat(DeviceUtils.getAppVersion(getApplicationContext())));

        findViewById(R.id.zheng_ce).setOnClickListener(v -> {
            // Both policy pages open in WebViewActivity with a localised title and a fixed
            // address, passing false as the last argument.
            WebViewActivity.startWithFlags(SettingActivity.this,
                    getString(R.string.setting_1), "https://www.company.example/privacypolicy.html", false);
            TutorDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.xie_yi).setOnClickListener(v -> {
            WebViewActivity.startWithFlags(SettingActivity.this,
                    getString(R.string.setting_2), "https://www.company.example/termsofservices.html", false);
            TutorDataAutoTrackHelper.trackViewOnClick(v);
        });

        deleteAccountLayout = findViewById(R.id.delete_account);
        // Deletion asks first. The confirm listener tracks the click and then calls deleteAccount,
        // and the popup itself is tracked as shown right after show().
        deleteAccountLayout.setOnClickListener(v -> {
                    ConfirmDialog dialog = new ConfirmDialog(SettingActivity.this);
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //行为监听
                            TrackingEvents.trackAlertPopupClick(getApplicationContext(),
                                    getString(R.string.setting_7),
                                    getString(R.string.setting_9));
                            deleteAccount();
                        }
                    }).show();
                    TrackingEvents.trackAlertPopup(getApplicationContext(), getString(R.string.setting_7));
                    TutorDataAutoTrackHelper.trackViewOnClick(v);
                }
        );

        // Created before any click can arrive, since clicks only come after onCreate returns;
        // logout and deleteAccount both depend on it.
        loadingView = new AppLoading();
        // Must follow the findViewById calls above, because it writes to accountText, idText,
        // logoutView, loginButton and deleteAccountLayout.
        refreshAccountView();

        getIntent().getStringExtra(DeepLinkRouter.MESSAGE_INFO_KEY);
    }
}
