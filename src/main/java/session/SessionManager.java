/*
 * Keeps one lazily built instance holding the application context. isLoggedIn reads the stored
 * values on every call, so it sees each later save.
 */
package session;

import android.content.Context;

import app.util.DeviceUtils;

/**
 * The stored login: a user counts as logged in with a token from a phone login (login_type 1).
 */
public class SessionManager {

    private static SessionManager instance;
    private final Context context;

    private SessionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        // A guest login stores login_type 0, so it fails this check even with a token.
        return DeviceUtils.getInt(context, "login_type", -1) == 1
                && !DeviceUtils.getString(context, "user_token", "").isEmpty();
    }
}
