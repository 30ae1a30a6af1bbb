/*
 * Runs the guest login request on BackgroundExecutor, turns its reply into a state code and
 * message, and posts one callback to the main looper. A missing reply becomes state -3 with the
 * bad_net text. Otherwise the server's status and message pass through, with an empty or null
 * message turned into "". Only a successful reply that has fields is stored.
 */
package login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nordario.edu.R;
import com.nordario.edu.data.LoginInfo;
import com.nordario.edu.data.MyInfo;

import api.ApiClient;
import api.BackgroundExecutor;

import app.util.DeviceUtils;

/**
 * The guest login: asks the server for a guest session with the device's request params and
 * stores it as the current user (login_type 0). The callback runs on the main thread.
 */
public class UserAuth {

    public interface LoginCallback {
        void onResult(int state, String msg);
    }

    public static void login(Context context, LoginCallback callback) {
        // Only the application context is kept by the background task, so the caller's activity is
        // not held while the request runs.
        final Context app = context.getApplicationContext();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                MyInfo<LoginInfo> info = ApiClient.guestLogin(app, DeviceUtils.buildRequestParams(app));
                final int state;
                final String msg;
                if (info == null) {
                    state = -3;
                    msg = app.getString(R.string.bad_net);
                } else {
                    state = info.getStatus();
                    msg = TextUtils.isEmpty(info.getMsg()) ? "" : info.getMsg();
                    // 1 and 119 both count as success, as for the phone login.
                    if ((state == 1 || state == 119) && info.getFields() != null) {
                        DeviceUtils.saveLong(app, "user_id", info.getFields().getUserId());
                        DeviceUtils.saveString(app, "user_token", info.getFields().getToken());
                        // Clears the stored account. login_type 0 marks a guest session, which
                        // SessionManager.isLoggedIn does not count.
                        DeviceUtils.saveString(app, "user_account", "");
                        DeviceUtils.saveInt(app, "login_type", 0);
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(state, msg));
            }
        });
    }
}
