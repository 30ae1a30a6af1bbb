/*
 * Shows a confirm-or-cancel dialog in the alert_dialog style and reports only the confirm choice
 * to one listener. The layout is inflated in onCreate, which runs when the dialog is first shown,
 * so binding stays null until then. The listener is read at click time, so it may be set before or
 * after showing, and the setter returns the dialog for chaining.
 */
package account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.nordario.edu.R;

import app.binding.DeleteAccountDialogBinding;

/**
 * Asks before the account is deleted (layout dlg_delete_account).
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener confirmListener;
    public DeleteAccountDialogBinding binding;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeleteAccountDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.deleteAccountButton.setOnClickListener(v -> {
            // Closing first means a listener that starts further work finds the dialog already
            // gone; cancel only closes.
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        binding.cancelButton.setOnClickListener(v -> dismiss());
    }

    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
        return this;
    }
}
