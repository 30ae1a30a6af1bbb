/*
 * Passes a guest login straight to UserAuth.login; Callback adds nothing to
 * UserAuth.LoginCallback, so any Callback is accepted there.
 */
package account;

import android.content.Context;

import login.UserAuth;

/**
 * The guest login as the settings screen calls it: the same login as UserAuth.login.
 */
public class LoginHelper {

    public interface Callback extends UserAuth.LoginCallback {
    }

    public static void guestLogin(Context context, Callback callback) {
        UserAuth.login(context, callback);
    }
}
