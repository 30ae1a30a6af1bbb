/*
 * Runs a two-step phone login: the user enters a number, agrees to the terms, receives a
 * verification code, and enters it to sign in. Network calls run on BackgroundExecutor and post
 * their outcome as a Message to handlers created on the main thread, which then update the views.
 * Sending a code stores an expiry time and the number in preferences. restoreCountdown turns that
 * stored expiry into the static countDownTimer, so a countdown carries over when the screen is
 * closed and reopened. A successful login saves the returned credentials, clears the stored
 * expiry, and finishes with RESULT_OK.
 */
package com.nordario.edu.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

import com.google.gson.JsonObject;
import com.nordario.edu.BaseActivity;
import com.nordario.edu.R;
import com.nordario.edu.data.LoginInfo;
import com.nordario.edu.data.MyInfo;
import com.nordario.edu.ui.WebViewActivity;
import com.nordario.edu.ui.phonecode.FocusPhoneCode;
import com.nordario.edu.view.AppLoading;
import com.nordario.edu.view.SoftKeyBoardListener;

import androidx.annotation.NonNull;

import api.ApiClient;
import api.BackgroundExecutor;

import app.util.DeviceUtils;
import app.util.LogUtil;
import app.util.TrackingEvents;
import app.util.VerifyCodeTimer;

import toast.ToastUtil;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    // 是否同意了协议
    public boolean agreed = false;
    public static String logTag = "LoginActivity";

    public TextView verifyCodeTimeView;  // 设置验证码访问的倒计时
    /**
     * Static, so it outlives this activity. onDestroy stops it, and the next instance rebuilds it
     * from the stored expiry in restoreCountdown.
     */
    public static VerifyCodeTimer countDownTimer;
    public EditText phoneInputView;      // 输入电话号码
    public ImageView agreeCheck;         // 选择是否同意了协议
    public LinearLayout phoneInputLayout;// 输入电话的View
    public LinearLayout phoneCodeLayout; // 输入验证码的View
    public FocusPhoneCode phoneCodeView;
    public TextView sendCodeAddressView; // 发送验证码的地址目标
    public TextView retryLoginButton;
    public AppLoading loadingView;       // 等待数据加载的view

    public String lastVerifyCode;        // 最近一次输入的验证码，重试登录时使用
    public View backgroundView;          // 软键盘弹起时显示这个组件


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_login);
        // The listener reads backgroundView, which is assigned further down in onCreate.
        SoftKeyBoardListener keyBoardListener = new SoftKeyBoardListener(this);
        keyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                backgroundView.setVisibility(View.GONE);
                LogUtil.log(logTag, "监听到软件盘关闭");
            }

            @Override
            public void keyBoardShow(int height) {
                backgroundView.setVisibility(View.VISIBLE);
                LogUtil.log(logTag, "监听到软键盘弹起");
            }
        });


        verifyCodeTimeView = findViewById(R.id.verify_code_time);

        // 初始化变量
        backgroundView      = findViewById(R.id.background_view);
        retryLoginButton    = findViewById(R.id.retry_login_button);
        sendCodeAddressView = findViewById(R.id.send_code_address);
        phoneInputView      = findViewById(R.id.phone_input_view);
        phoneInputLayout    = findViewById(R.id.phone_input_layout);
        phoneCodeLayout     = findViewById(R.id.phone_code_layout);

        // 还原一下显隐性
        phoneInputLayout.setVisibility(View.VISIBLE);
        phoneCodeLayout.setVisibility(View.GONE);
        retryLoginButton.setVisibility(View.GONE);
        // A code sent before the screen was reopened keeps its countdown, so no second one is sent.
        restoreCountdown();

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                LoginActivity.this.finish();
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.back_button_2).setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                LoginActivity.this.finish();
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        retryLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                // Retry is shown only after a failed login and resubmits the code kept in lastVerifyCode.
                loginWithVerifyCode(lastVerifyCode);
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        phoneCodeView = findViewById(R.id.phone_code_view);
        // Fires once the code entry is complete. The code is kept for the retry button and
        // submitted at once.
        phoneCodeView.setOnInputListener(new FocusPhoneCode.CompleteListener() {
            @Override
            public void onSuccess(String code) {
                lastVerifyCode = code;
                LogUtil.log(logTag, " 得到的验证码是 " + code);
                loginWithVerifyCode(code);
            }
        });

        // 跳转到隐私政策页面
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                WebViewActivity.startWithFlags(LoginActivity.this, getString(R.string.setting_1), "https://www.study-app.example/privacypolicy.html", false);
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //跳转到服务协议页面
        findViewById(R.id.service_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                WebViewActivity.startWithFlags(LoginActivity.this, getString(R.string.setting_2), "https://www.study-app.example/termsofservices.html", false);
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 选择是否同意了协议
        agreeCheck = findViewById(R.id.check_1);
        agreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                toggleAgreed();
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The checkbox and this second view flip the same flag.
        findViewById(R.id.check_2).setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                toggleAgreed();
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // 点击获取验证码
        findViewById(R.id.get_phone_code_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                // The checks run in order: empty number, then format, then agreement. A code is
                // reused or sent only when all three pass.
                String phone = phoneInputView.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage(getApplicationContext(), R.string.login_17);
                }
                else if (!DeviceUtils.isPhoneNumber(phone)) {
                    ToastUtil.showMessage(getApplicationContext(), R.string.login_18);
                }
                else if (!agreed) {
                    // Agreeing only ticks the box; agreed is false here, so toggleAgreed sets it
                    // true. No code is sent until the button is tapped again. Each callback
                    // records which dialog button was chosen.
                    new AgreementDialog(LoginActivity.this).setCancelListener(new AgreementDialog.CancelListener() {
                        @Override
                        public void cancel() {
                            TrackingEvents.trackAlertPopupClick(
                                    getApplicationContext(),
                                    getString(R.string.login_15), getString(R.string.dialog_4));
                        }
                    }).setAgreeListener(new AgreementDialog.AgreeListener() {
                        @Override
                        public void onAgreed() {
                            TrackingEvents.trackAlertPopupClick(
                                    getApplicationContext(),
                                    getString(R.string.login_15), getString(R.string.login_14));
                            toggleAgreed();
                        }
                    }).show();
                    // The popup-shown event is recorded after show() returns.
                    TrackingEvents.trackAlertPopup(getApplicationContext(), getString(R.string.login_15));
                }
                else {
                    // 计时器还没结束，就直接显示验证码的输入框; a code for another number is sent anew
                    if (countDownTimer != null && countDownTimer.isRunning()
                            && phone.equals(DeviceUtils.getString(getApplicationContext(), "get_verify_code_phone", ""))) {
                        LogUtil.log(logTag, " 倒计时还在跳");
                        // Replaces countDownTimer with one built from the stored expiry, provided
                        // more than a second remains, before the code screen is shown without a
                        // new request.
                        restoreCountdown();
                        // 更换显示的信息
                        phoneInputLayout.setVisibility(View.GONE);
                        phoneCodeLayout.setVisibility(View.VISIBLE);
                        sendCodeAddressView.setText(String.format(getString(R.string.login_10), DeviceUtils.maskPhone(phone)));
                        retryLoginButton.setVisibility(View.GONE);
                        phoneCodeView.refreshFocus();
                    }
                    else {
                        LogUtil.log(logTag, " 倒计时 没有跳");
                        // Reached when there is no timer, the timer has finished, or the number
                        // differs from the one stored at the last send.
                        sendVerifyCode(phone);
                    }
                }
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        verifyCodeTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                // Taps during a running countdown are ignored. Otherwise the code is resent to
                // whatever number is currently typed, with no format or agreement check.
                if (countDownTimer != null && countDownTimer.isRunning()) {
                    TutorDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String phone = phoneInputView.getText().toString();
                sendVerifyCode(phone);
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.last_step).setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View v) {
                // Going back clears the typed digits but leaves the countdown running. Tapping the
                // get-code button again with the same number then returns to the code screen
                // without a new send.
                phoneCodeLayout.setVisibility(View.GONE);
                phoneInputLayout.setVisibility(View.VISIBLE);
                phoneCodeView.clearCodes();
                phoneInputView.requestFocus();
                TutorDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log(logTag, " 退出了登录页面 ");
        // Only the timer is stopped; the stored expiry stays, so a reopened screen can resume the
        // countdown.
        if (countDownTimer != null) countDownTimer.stop();
    }

    /**
     * 发送验证码
     * @param phone  要发送的地址
     */
    public final void sendVerifyCode(final String phone) {
        // 禁止再次点击获取验证码
        verifyCodeTimeView.setClickable(false);
        // 显示正在检测
        loadingView = new AppLoading();
        // Each send creates a fresh AppLoading. loginWithVerifyCode and both handlers reuse this
        // field.
        loadingView.showProgress(this);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A null result is treated as a network failure with status -3. An empty server
                // message is replaced by the bad_server text, so the handler always has a string
                // to show.
                MyInfo<Object> rtn = ApiClient.sendVerifyCode(getApplicationContext(), phone, "PHONE_REGISTRY_OR_LOGIN");
                // obtainMessage ties the message to sendCodeHandler. That handler was built on the
                // main thread during construction, so the result is handled there.
                Message m = sendCodeHandler.obtainMessage();
                if (rtn != null) {
                    m.what = rtn.getStatus();
                    m.obj = TextUtils.isEmpty(rtn.getMsg()) ? getString(R.string.bad_server) : rtn.getMsg();
                }
                else {
                    m.what = -3;
                    m.obj = getString(R.string.bad_net);
                }
                sendCodeHandler.sendMessage(m);
            }
        });
    }

    /**
     * 处理发送验证码的结果，成功时切换到验证码输入界面
     */
    public final Handler sendCodeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Only status 1 counts as success. Any other value, including -3, shows msg.obj as a
            // toast.
            loadingView.cancelProgress();
            if (msg.what == 1) {
                String phone = phoneInputView.getText().toString();
                String info = LoginActivity.this.getString(R.string.login_10);
                sendCodeAddressView.setText(String.format(info, DeviceUtils.maskPhone(phone)));
                phoneInputLayout.setVisibility(View.GONE);
                phoneCodeLayout.setVisibility(View.VISIBLE);
                phoneCodeView.refreshFocus();
                retryLoginButton.setVisibility(View.GONE);
                ToastUtil.showMessage(getApplicationContext(), R.string.login_12);
                // The stored expiry is now plus 60 000 ms. restoreCountdown below subtracts the
                // current time, so the timer starts with about 60 s left.
                DeviceUtils.saveLong(getApplicationContext(), "get_verify_code_time", System.currentTimeMillis() + 60 * 1000);
                // The number is stored so the get-code button can tell whether a running countdown
                // belongs to the number now typed.
                DeviceUtils.saveString(getApplicationContext(), "get_verify_code_phone", phone);
                // 启动计时器
                restoreCountdown();
            }
            else {
                // The resend view, made unclickable for the request, can be tapped again.
                verifyCodeTimeView.setClickable(true);
                ToastUtil.showText(getApplicationContext(), (String) msg.obj);
            }
            return false;
        }
    });

    /**
     * 用验证码登录
     * @param verifyCode 输入的验证码
     */
    public final void loginWithVerifyCode(String verifyCode) {
        // 显示正在检测
        loadingView.showProgress(this);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The account is the typed number with "86-" in front, so a typed 5551234 becomes
                // 86-5551234. The extra object carries the same prefix and the entered code.
                String phone = phoneInputView.getText().toString();
                Map<String, Object> params = DeviceUtils.buildRequestParams(getApplicationContext());
                params.put("account", "86-" + phone);
                params.put("loginType", 11);
                JsonObject submitObject = new JsonObject();
                submitObject.addProperty("prefix", "86");
                submitObject.addProperty("verifyCode", verifyCode);
                params.put("extra", submitObject);
                MyInfo<LoginInfo> rtn = ApiClient.login(getApplicationContext(), params);
                Message m = loginHandler.obtainMessage();
                if (rtn != null) {
                    // Status 1 and 119 both count as success, here and in loginHandler. The
                    // credentials are saved on the worker thread before the message is sent, so
                    // they are stored by the time the activity finishes.
                    if (rtn.getStatus() == 1 || rtn.getStatus() == 119) {
                        // 登录成功了，要把各种信息保存到本地
                        DeviceUtils.saveLong(getApplicationContext(), "user_id", rtn.getFields().getUserId());
                        DeviceUtils.saveString(getApplicationContext(), "user_token", rtn.getFields().getToken());
                        DeviceUtils.saveString(getApplicationContext(), "user_account", rtn.getFields().getAccount());
                        // login_type is stored as 1 for this path, independent of the loginType
                        // value 11 sent in the request.
                        DeviceUtils.saveInt(getApplicationContext(), "login_type", 1);
                    }
                    m.what = rtn.getStatus();
                    m.obj = TextUtils.isEmpty(rtn.getMsg()) ? getString(R.string.bad_server) : rtn.getMsg();
                }
                else {
                    m.what = -3;
                    m.obj = getString(R.string.bad_net);
                }
                loginHandler.sendMessage(m);
            }
        });
    }

    /**
     * Handles login results on the main thread, in the same way sendCodeHandler handles send
     * results.
     */
    public final Handler loginHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            loadingView.cancelProgress();
            if (msg.what == 1 || msg.what == 119) {
                if (countDownTimer.isRunning()) countDownTimer.stop();
                // Zeroing the expiry makes restoreCountdown skip the timer on the next visit,
                // because it subtracts the current time only from a non-zero value.
                DeviceUtils.saveLong(getApplicationContext(), "get_verify_code_time", 0);
                // RESULT_OK tells the calling screen that login succeeded.
                LoginActivity.this.setResult(Activity.RESULT_OK);
                LoginActivity.this.finish();
            }
            else {
                // On failure the code screen stays and the retry button appears, which resubmits
                // lastVerifyCode.
                retryLoginButton.setVisibility(View.VISIBLE);
                ToastUtil.showText(getApplicationContext(), (String) msg.obj);
            }
            return false;
        }
    });


    /**
     * 切换同意的选择框
     */
    public final void toggleAgreed() {
        // Flips agreed and swaps the checkbox image to match. The agreement dialog relies on
        // agreed being false when it calls this.
        if (agreed) {
            agreeCheck.setImageResource(R.mipmap.check);
            agreed = false;
        }
        else {
            agreed = true;
            agreeCheck.setImageResource(R.mipmap.checked);
        }
    }

    /**
     * 恢复计时器
     */
    public final void restoreCountdown() {
        // Converts the stored absolute expiry into remaining milliseconds. A stored 0 stays 0 and
        // a past expiry goes negative; these, and any value up to 1000 ms, leave countDownTimer as
        // it was. For example, a code sent 45 s ago leaves 15000 ms, so a 15-second timer is
        // created.
        long countTime = DeviceUtils.getLong(getApplicationContext(), "get_verify_code_time", 0);
        if (countTime != 0) countTime = countTime - System.currentTimeMillis();
        if (countTime > 1000) {
            countDownTimer = new VerifyCodeTimer(getApplicationContext(), verifyCodeTimeView, getString(R.string.login_13), countTime);
        }
    }
}
