/*
 * Builds its content in onCreate, so binding stays null until the dialog is first shown. Both
 * listeners are read only at click time, so they may be set before or after showing. Each button
 * dismisses first and then calls its listener, and the setters return the dialog so calls can be
 * chained.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.nordario.edu.R;

import app.binding.DlgFirstAgreeProtocolBinding;

/**
 * The privacy agreement shown at the first launch (layout dlg_first_agree_protocol). Agreeing
 * hands the agree button's text to the listener; cancelling calls the cancel listener. Either
 * closes the dialog, and it cannot be dismissed otherwise.
 */
public class AgreementDialog extends Dialog {

    public interface OnAgreeListener {
        void onAgree(String selected);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public OnAgreeListener agreeListener;
    public OnCancelListener cancelListener;
    public DlgFirstAgreeProtocolBinding binding;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);
        // Set in the constructor, so back presses and touches outside never close the dialog,
        // whenever it is shown.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DlgFirstAgreeProtocolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.confirmButton.setOnClickListener(v -> {
            dismiss();
            // The listener receives the button's text as it reads at click time, after dismiss,
            // which is whatever label the layout or later code gave it.
            if (agreeListener != null) agreeListener.onAgree(binding.confirmButton.getText().toString());
        });
        binding.cancelButton.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
    }

    public AgreementDialog setOnAgreeListener(OnAgreeListener listener) {
        agreeListener = listener;
        return this;
    }

    public AgreementDialog setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }
}
