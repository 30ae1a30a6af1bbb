/*
 * Lets the cancel state be set before the dialog exists: showCancelState stores the flag and swaps
 * the image only once binding is set, and onCreate applies the stored flag after inflating.
 * close() stops the recording animation and dismisses; called before onCreate, it only dismisses.
 */
package talk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.nordario.edu.R;

import app.binding.DlgRecordingVoiceBinding;

/**
 * Shown while the learner holds the record button (layout dlg_recording_voice): blue while
 * recording, red once sliding up would cancel the recording.
 */
public class VoiceRecordDialog extends Dialog {

    public DlgRecordingVoiceBinding binding;
    public boolean cancelState;

    public VoiceRecordDialog(Activity activity) {
        super(activity, R.style.alert_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DlgRecordingVoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recordingAnim.playAnimation();
        // Applies a state that may have been set before the first show.
        showCancelState(cancelState);
    }

    public void showCancelState(boolean cancel) {
        cancelState = cancel;
        if (binding != null) {
            binding.animaLayout.setImageResource(cancel ? R.mipmap.bg_voice_red : R.mipmap.bg_voice_blue);
        }
    }

    public void close() {
        if (binding != null) {
            binding.recordingAnim.cancelAnimation();
        }
        dismiss();
    }
}
