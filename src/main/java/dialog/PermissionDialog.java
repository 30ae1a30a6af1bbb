/*
 * Shows a refused-permission notice that only its own two buttons can close. Chained setters store
 * the text, and onCreate copies it into the CommonDialogBinding views once, so setters called
 * after the first show change the fields but not the screen. Both buttons dismiss before calling
 * their listener, and either listener may be left null. The confirm listener gets
 * Settings.ACTION_APPLICATION_DETAILS_SETTINGS as a string, and opening that screen is left to it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.nordario.edu.R;

import app.binding.CommonDialogBinding;

/**
 * Tells the user that a permission was refused (layout dlg_common): its button leads to the app's
 * settings, its cancel button closes it.
 */
public class PermissionDialog extends Dialog {

    public interface OnSettingsListener {
        /**
         * Receives the settings action name, not an Intent, so the caller builds and starts the
         * intent itself.
         */
        void onSettings(String action);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public String title;
    public String message;
    public String buttonText;
    public OnSettingsListener settingsListener;
    public OnCancelListener cancelListener;
    public CommonDialogBinding binding;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);
        // Not cancelable, so back presses and outside touches do nothing and only the two buttons
        // dismiss it.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(title);
        binding.contentText.setText(message);
        binding.confirmButton.setText(buttonText);
        binding.confirmButton.setOnClickListener(v -> {
            dismiss();
            if (settingsListener != null) settingsListener.onSettings(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        });
        binding.cancelButton.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument picks this one, which only stores
     * the text for titleText and leaves the window title alone.
     */
    public PermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PermissionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PermissionDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public PermissionDialog setSettingsListener(OnSettingsListener listener) {
        settingsListener = listener;
        return this;
    }

    public PermissionDialog setCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }
}
