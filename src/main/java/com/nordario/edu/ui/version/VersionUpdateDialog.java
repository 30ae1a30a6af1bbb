/*
 * Shows the update prompt, with a message, a confirm button and a later/exit button, and reports
 * clicks to an UpdateActionListener. Callers configure it with chained setters before show. The
 * views exist only after onCreate, so until then the setters just store values. onCreate then sets
 * initialized and calls setDialogType, which fills in defaults and binds the stored text to the
 * views. Every click plays the out animation, whose end dismisses the dialog, and onStart plays
 * the in animation.
 */
package com.nordario.edu.ui.version;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

import com.nordario.edu.R;

import android.view.animation.AnimationUtils;
import app.util.DeviceUtils;
import app.util.LogUtil;

public class VersionUpdateDialog extends Dialog implements View.OnClickListener {
    public final String TAG = getClass().getSimpleName();
    public TextView confirmButton;
    public TextView laterButton;
    public boolean initialized = false;
    public DialogType dialogType;
    public boolean showNote = false;

    public enum DialogType {
        NewVersion,
    }

    public interface UpdateActionListener {


        /**
         * 确定
         */
        void onConfirm();


        /**
         * 稍后提醒
         */
        void onLater();


        /**
         * 退出
         */

        void onExit();
    }

    public VersionUpdateDialog(Context context) {
        super(context, R.style.alert_dialog);
        // Back can cancel the dialog except in mode -1, where setupViews turns cancelling off;
        // touches outside never close it.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        //展示前
        modalInAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_in);
        modalOutAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_out);
        modalOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // dismiss is posted to the view rather than called inside the animation callback,
                // and any exception it throws is swallowed.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public AnimationSet modalInAnimation;
    public AnimationSet modalOutAnimation;
    public String contentText;
    public String confirmText;
    public String laterText;
    public int updateMode;

    public UpdateActionListener listener;
    public View rootView;
    public TextView contentView;

    /**
     * Runs from setDialogType once initialized. Text set by callers is kept, and only an empty
     * confirm or later text gets a default. The default later label depends on updateMode, so
     * setUpdateMode has to be called before show.
     */
    public final void setupViews() {
        contentView = rootView.findViewById(R.id.main_tab_dlg_content);
        contentView.setTextIsSelectable(true);
        View contentLayout = rootView.findViewById(R.id.id_main_tab_ll_content);
        laterButton = rootView.findViewById(R.id.main_tab_dlg_version_update_later_text);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        //各种不同弹窗的 初始化文本内容
        //调用方已设置的文本保留
        if (TextUtils.isEmpty(confirmText)) confirmText = getContext().getString(R.string.dialog_update_version_confirm);

        if (TextUtils.isEmpty(laterText)) laterText = getContext().getString(updateMode == -1 ? R.string.welcome_6 : R.string.dialog_update_version_later);


        if (contentLayout != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            // Moves the content down by 79 dp, converted to pixels for this screen; the cast
            // requires the view to sit inside a RelativeLayout.
            layoutParams.topMargin = DeviceUtils.dpToPx(getContext(), 79);
        }
        //强制更新时 不可取消
        if (updateMode == -1) {
            setCancelable(false);
        }
        LinearLayout downloadInfoLayout = rootView.findViewById(R.id.id_download_finish_note);
        // The download-finished note shows only when showNote is true, which VersionController
        // passes when a matching APK is already on disk.
        if (showNote) {
            downloadInfoLayout.setVisibility(View.VISIBLE);
        } else {
            downloadInfoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Before onCreate, confirmButton is null and only the text is kept. The click listener is
     * attached here once the button exists and the text is non-empty, which is how confirm clicks
     * reach onClick.
     */
    public VersionUpdateDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (confirmButton != null && !TextUtils.isEmpty(confirmText)) {
            confirmButton.setOnClickListener(this);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(this.confirmText);
        }
        return this;
    }

    public VersionUpdateDialog setContentText(String contentText) {
        this.contentText = contentText;
        if (contentView != null && !TextUtils.isEmpty(contentText)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(this.contentText);
        }
        return this;
    }

    public VersionUpdateDialog setDialogType(DialogType dialogType) {
        LogUtil.log(TAG, "MainKfjsqTabDialog 选择的模式 === " + dialogType);
        this.dialogType = dialogType;
        // Before onCreate this only records the type; onCreate calls it again to do the binding.
        if (dialogType != null && initialized) {
            switch (dialogType) {
                case NewVersion:
                    setupViews();
                    setContentText(contentText);
                    setConfirmText(confirmText);
                    setLaterText(laterText);

                    break;
            }
        }
        return this;
    }

    public final VersionUpdateDialog setLaterText(String laterText) {
        this.laterText = laterText;
        // The later button's click listener is also wired only here, so the button responds only
        // after the views are bound with non-empty text.
        if (laterButton != null && !TextUtils.isEmpty(laterText)) {
            laterButton.setOnClickListener(this);
            laterButton.setText(this.laterText);
        }
        return this;
    }

    public VersionUpdateDialog setUpdateMode(int updateMode) {
        LogUtil.log(TAG, "update mode:" + updateMode);
        this.updateMode = updateMode;
        return this;
    }

    @Override
    @TutorDataInstrumented
    public void onClick(View v) {
        // Confirm always calls onConfirm. The later button calls onExit in mode -1 and onLater in
        // mode 1, and does nothing for other modes. Either way, the out animation then dismisses
        // the dialog, so every click closes it.
        if (v.getId() == R.id.main_tab_dlg_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (v.getId() == R.id.main_tab_dlg_version_update_later_text) {
            LogUtil.log(TAG, "1  稍后提醒 被点击");
            if (listener != null && updateMode == -1) {
                listener.onExit();
            } else if (listener != null && updateMode == 1) {
                listener.onLater();
            }
        }
        if (rootView != null && modalOutAnimation != null) {
            rootView.startAnimation(modalOutAnimation);
        }
        TutorDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_update_dialog);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);


        // android.R.id.content is the container holding the inflated layout; it serves as the root
        // for view lookups and animations.
        rootView = findViewById(android.R.id.content);


        confirmButton = rootView.findViewById(R.id.main_tab_dlg_confirm);
        // Set before setDialogType so that call binds the views instead of only storing the type.
        initialized = true;

        setDialogType(dialogType);

    }


    public VersionUpdateDialog setShowNote(boolean showNote) {
        this.showNote = showNote;
        return this;
    }

    public VersionUpdateDialog setListener(UpdateActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onStart() {
        // rootView is assigned in onCreate, which runs before onStart, so the in animation has a
        // view to play on.
        rootView.startAnimation(modalInAnimation);
    }
}
