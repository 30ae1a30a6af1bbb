/*
 * Modal dialog that shows an English example sentence with a Lottie play button, and plays enter
 * and exit animations on the window's content frame. onCreate inflates the layout and looks up the
 * views, and the animations and showText rely on them, so it has to run first. showText hides the
 * loading animation, shows the text and stores it. A tap on the play button then toggles the
 * Lottie animation and hands that text to the listener. A tap on the outside view notifies the
 * listener and starts the exit animation, whose end listener is the only place the dialog is
 * actually dismissed.
 */
package com.nordario.edu.ui.talk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.animation.AnimationUtils;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

public class ExampleAnswerDialog extends Dialog implements View.OnClickListener {

    public View contentView;
    public LottieAnimationView playButton;
    /**
     * May be null; then play taps do nothing and outside taps only run the exit animation.
     */
    public ExampleListener listener;

    public final AnimationSet enterAnimation;
    public final AnimationSet exitAnimation;

    public LinearLayout textLayout;
    public LottieAnimationView loadingAnimation;
    /**
     * Null until showText succeeds; play taps are ignored while it is null or empty.
     */
    public String currentText;
    public TextView englishText;

    public ExampleAnswerDialog(Context context) {
        super(context, R.style.alert_dialog);
        setCancelable(true);
        // Touches outside the window do not cancel the dialog, so the dialog_outside view's click
        // handler is what runs the exit animation.
        setCanceledOnTouchOutside(false);

        // The cast requires both anim resources to have a set as their root element; otherwise
        // loading throws ClassCastException.
        enterAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_in);
        exitAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_out);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationEnd(final Animation animation) {
                // Dismissal is posted to the content view's queue instead of being done inside
                // onAnimationEnd, so the window is removed after the animation callback has
                // returned.
                contentView.post(new Runnable() { @Override public void run() {
                    ExampleAnswerDialog.super.dismiss();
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
        // contentView is assigned in onCreate, which the dialog runs before onStart on first show,
        // so it is set here.
        contentView.startAnimation(enterAnimation);
    }

    /**
     * Plays the exit animation; the dialog closes when that animation's end listener posts
     * dismiss.
     */
    public final void startExitAnimation(boolean cancel) {
        contentView.startAnimation(exitAnimation);
    }

    @Override
    @TutorDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.play_button) {
            // Before any text has arrived, the click is only tracked; the early return skips the
            // tracking call at the end, so it is tracked here instead.
            if (TextUtils.isEmpty(currentText)) {
                TutorDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (listener != null) {
                // Pauses the animation if it is running and starts it otherwise, but onPlay is
                // called with the current text in both cases.
                if (playButton.isAnimating()) playButton.pauseAnimation();
                else playButton.playAnimation();
                listener.onPlay(currentText);
            }
        } else if (v.getId() == R.id.dialog_outside) {
            if (listener != null) {
                listener.onOutsideTap();
            }
            if (contentView != null && exitAnimation != null) {
                contentView.startAnimation(exitAnimation);
            }
        } else if (v.getId() == R.id.dialog_inside) {

        }

        // Each click that gets past the empty-text check is tracked exactly once here, after it
        // has been handled.
        TutorDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_example_answer);
        Window w = getWindow();
        // Clearing the decor padding and using MATCH_PARENT width lets the layout span the full
        // screen width; the height wraps the content.
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = w.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(params);
        // android.R.id.content is the frame holding the inflated layout, so both animations move
        // the whole dialog body.
        contentView = w.getDecorView().findViewById(android.R.id.content);

        playButton = findViewById(R.id.play_button);
        playButton.setOnClickListener(this);

        findViewById(R.id.dialog_outside).setOnClickListener(this);
        findViewById(R.id.dialog_inside).setOnClickListener(this);
        englishText = findViewById(R.id.english_text);

        textLayout = findViewById(R.id.text_layout);
        loadingAnimation = findViewById(R.id.loading_anima);
    }

    public void close() {
        startExitAnimation(false);
    }

    public interface ExampleListener {
        public void onPlay(String engText);
        public void onStop();
        public void onOutsideTap();
    }

    public ExampleAnswerDialog setListener(ExampleListener listener) {
        this.listener = listener;
        return this;
    }

    public void showText(String engText) {
        // If this is called before onCreate, the views are still null, so the text is dropped and
        // currentText stays unset.
        if (textLayout == null || loadingAnimation == null)  return;
        currentText = engText;
        textLayout.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.GONE);
        englishText.setText(engText);
    }
}
