/*
 * Shows and hides one non-cancellable loading dialog per instance. showProgress builds a fresh
 * dialog and starts its animation. cancelProgress dismisses the dialog and clears the field, so
 * the next show builds a new one.
 */
package com.nordario.edu.view;

import android.app.Activity;
import android.app.Dialog;

import com.nordario.edu.R;

import app.binding.AppLoadingBinding;

/**
 * The loading indicator (layout app_loading) shown over a screen while it waits for the server.
 */
public class AppLoading {

    public Dialog dialog;

    public void showProgress(Activity activity) {
        // Skips a finishing activity, and skips when a dialog is already up, so repeated calls
        // never stack dialogs.
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        AppLoadingBinding binding = AppLoadingBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity, R.style.alert_dialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        binding.loadProgress.playAnimation();
        dialog.show();
    }

    public void cancelProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
