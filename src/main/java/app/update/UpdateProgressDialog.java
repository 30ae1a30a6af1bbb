/*
 * A dialog that shows download progress as a bar and a percentage line, with enter and exit
 * animations on its content view. The views exist only after onCreate, so updateProgress before
 * the dialog is shown does nothing because of its null checks. When outAnimation ends, the real
 * Dialog dismiss runs.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordario.edu.R;

import android.view.animation.AnimationUtils;

public class UpdateProgressDialog extends Dialog {

    public final String simpleName = this.getClass().getSimpleName();

    public View contentView;

    public AnimationSet inAnimation;
    public AnimationSet outAnimation;

    public ProgressBar progressBar;
    public TextView progressNote;

    public UpdateProgressDialog(Context context) {
        super(context, R.style.alert_dialog);

        // onCreate later turns cancelling off, so once created the dialog can't be dismissed with
        // back.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

        inAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_in);

        outAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the dismiss until after the animation callback returns. Failures,
                // for example when the window is already gone, are swallowed.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UpdateProgressDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Expects 0–100, as ApkUpdater sends in arg1, and must run on the UI thread.
     */
    public void updateProgress(int progress){
        if (progressBar!=null) {
            progressBar.setProgress(progress);
        }
        if (progressNote!=null) {
            progressNote.setText("正在下载 "+progress+"% ...");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.version_update_progress_dialog);

        this.contentView = this.findViewById(android.R.id.content);
        this.progressBar = this.contentView.findViewById(R.id.id_progress);
        this.progressNote = this.contentView.findViewById(R.id.id_progress_note);
        this.setCancelable(false);
    }

    @Override
    public void onStart() {
        // Depends on onCreate having set contentView first.
        this.contentView.startAnimation(inAnimation);
    }
}
