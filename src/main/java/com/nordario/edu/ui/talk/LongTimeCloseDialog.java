/*
 * Confirmation dialog with a toggleable check row plus cancel and confirm buttons, each reporting
 * through its own optional listener. onCreate reads the initial check state from DeviceUtils under
 * the key is_long_time_close_dlg, defaulting to false. A row tap flips the state, swaps the image
 * and reports the new value; this class never writes the value back. A cancel or confirm tap
 * notifies its listener and then plays the exit animation. When that animation ends, the dialog
 * runs cancel() or dismiss() according to the closing flag, which only animateDismiss sets. As in
 * the other dialog, onCreate must run before onStart, because the animations target the content
 * view it looks up.
 */
package com.nordario.edu.ui.talk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.animation.AnimationUtils;
import app.util.DeviceUtils;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

import com.nordario.edu.R;

public class LongTimeCloseDialog extends Dialog implements View.OnClickListener {

    public View contentView;
    public CheckListener checkListener;
    public CancelListener cancelListener;
    public ConfirmListener confirmListener;

    /**
     * Mirrors the check image and is reset from stored preferences every time onCreate runs.
     */
    public boolean checked;
    // true: cancel() after the exit animation, false: dismiss()
    public boolean closing;
    public ImageView checkImage;

    public final AnimationSet enterAnimation;
    public final AnimationSet exitAnimation;

    public LongTimeCloseDialog(Context context) {
        super(context, R.style.alert_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        // Both anim resources must have a set as their root, or the cast throws.
        enterAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_in);
        exitAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_out);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationEnd(final Animation animation) {
                // Posted so the window closes after the animation callback has returned. closing
                // is read at this point, so the most recent animateDismiss argument decides the
                // outcome. cancel() also triggers any cancel listener registered on the Dialog
                // before dismissing.
                contentView.post(new Runnable() { @Override public void run() {
                    if (closing) LongTimeCloseDialog.super.cancel();
                    else LongTimeCloseDialog.super.dismiss();
                }});
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }

    @Override
    public void onStart() {
        contentView.startAnimation(enterAnimation);
    }

    public final void animateDismiss(boolean cancel) {
        // Button taps start the exit animation without touching this flag, so they close with
        // whatever value was last set. That is false until animateDismiss(true) is called, so
        // buttons dismiss by default.
        closing = cancel;
        contentView.startAnimation(exitAnimation);
    }

    @Override
    @TutorDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.long_long_time_close_dialog) {
            // For example, false becomes true, the checked image is shown, and the check listener
            // receives true.
            checked = !checked;
            if (checked) checkImage.setImageResource(R.mipmap.checked);
            else checkImage.setImageResource(R.mipmap.check);

            if (checkListener != null) {
                checkListener.onCheckedChanged(checked);
            }
        } else {
            // Only the cancel and confirm buttons reach this branch, because onCreate registers
            // this listener on just three views.
            if (v.getId() == R.id.cancel_close_dialog) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            } else if (v.getId() == R.id.confirm_close_dialog) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
            // Both buttons close the dialog this way after their listener returns, whether or not
            // a listener is set.
            if (contentView != null && exitAnimation != null) {
                contentView.startAnimation(exitAnimation);
            }
        }

        // Every click, including check-row toggles, is tracked once after it has been handled.
        TutorDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_long_time_close);
        Window w = getWindow();
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = w.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(params);
        contentView = w.getDecorView().findViewById(android.R.id.content);

        TextView cancel = findViewById(R.id.cancel_close_dialog);
        TextView confirm = findViewById(R.id.confirm_close_dialog);

        LinearLayout checkLayout = findViewById(R.id.long_long_time_close_dialog);
        checkLayout.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        checkImage = findViewById(R.id.check_long_time_close);
        // An absent key reads as false, so the row starts unchecked.
        checked = DeviceUtils.getBoolean(getContext(), "is_long_time_close_dlg", false);
        if (checked) checkImage.setImageResource(R.mipmap.checked);
        else checkImage.setImageResource(R.mipmap.check);

    }

    /**
     * Closes through dismiss rather than cancel, so a cancel listener registered on the Dialog is
     * not triggered.
     */
    public void close() {
        animateDismiss(false);
    }

    public interface ConfirmListener {
        public void onConfirm();
    }

    public interface CancelListener {
        public void onCancel();
    }

    public interface CheckListener {
        public void onCheckedChanged(boolean val);
    }

    /**
     * These setters return the dialog for chaining and can be called before or after show, because
     * each listener is read only when a click happens.
     */
    public LongTimeCloseDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public LongTimeCloseDialog setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
        return this;
    }

    public LongTimeCloseDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }
}
