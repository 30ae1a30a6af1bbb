/*
 * Every overload ends in showText. The resource forms resolve their string first, on the calling
 * thread. showText then inflates layout_toast into a fresh short Toast on each call, so no toast
 * object is reused.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import app.binding.LayoutToastBinding;

/**
 * Shows a message in the app's own toast layout (layout_toast). Every form may be called from
 * any thread; the toast itself is always shown on the main thread.
 */
public class ToastUtil {

    public static void showText(Context context, String message) {
        // Off the main thread, the same call is re-posted to the main looper and this one returns,
        // so the message is shown later rather than during the call.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showText(context, message));
            return;
        }
        LayoutToastBinding binding = LayoutToastBinding.inflate(LayoutInflater.from(context));
        binding.toastMessage.setText(message);
        // The Toast is built on the application context, while its view is inflated from the
        // caller's context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

    public static void show(Context context, int resId) {
        showText(context, context.getString(resId));
    }

    public static void showMessage(Context context, String message) {
        showText(context, message);
    }

    public static void showMessage(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessageRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, String message) {
        showText(context, message);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }
}
