/*
 * Shows a modal agreement prompt whose text holds two tappable links, and reports the user's
 * choice through two optional callbacks. onCreate builds the layout and the styled text, and
 * onStart plays the entry animation on the content view. The agree button, the cancel button and
 * each link all start the exit animation, and its end handler then closes the dialog. The
 * cancelPending flag is set only by the cancel button, and it decides whether that close is a
 * cancel or a dismiss.
 */
package com.nordario.edu.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

import com.nordario.edu.R;
import com.nordario.edu.ui.WebViewActivity;

import androidx.annotation.NonNull;

import android.view.animation.AnimationUtils;

/**
 * 定义一个协议弹窗提示
 * 1.提示相关文案
 * 2. 可以跳转到对应的网页
 * 3. 取消的时候可以回调
 * 4. 同意了可以回调
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Set in onCreate to the window's content root. Both animations run on it, so it is null until
     * onCreate has run.
     */
    public View contentView;
    public AgreeListener agreeListener;   // 同意了用户协议时的回调
    public CancelListener cancelListener; // 点击了取消
    public final AnimationSet outAnimation;
    public final AnimationSet inAnimation;
    public Context context;
    /**
     * Read when the exit animation ends, to choose cancel() over dismiss().
     */
    public boolean cancelPending;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);
        this.context = context;
        // The back key cancels the dialog directly, with no exit animation and no call to
        // cancelListener. Touches outside the window are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // The casts assume each animation resource has a set as its root element; any other root
        // type would make the cast throw.
        inAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_in);
        outAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.modal_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closing is posted to the view's queue, so it runs after this animation callback
                // has returned rather than inside it.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // cancel() also notifies any Dialog OnCancelListener, and dismiss() does
                        // not.
                        if (cancelPending) finishCancel();
                        else finishDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }


    @Override
    @TutorDataInstrumented
    public void onClick(View v) {
        // Agreeing calls the listener at once, before the exit animation. cancelPending is left
        // unchanged, so the animation normally ends in dismiss().
        if (v.getId() == R.id.agree_protocol_button) {
            if (agreeListener != null) agreeListener.onAgreed();
        }
        else if (v.getId() == R.id.cancel_button) {
            // The flag must be set before the animation starts, so the end handler sees it.
            cancelPending = true;
            if (cancelListener != null) cancelListener.cancel();
        }
        if (contentView != null && outAnimation != null) {
            contentView.startAnimation(outAnimation);
        }
        TutorDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_agree_protocol);
        ViewGroup fgView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView = fgView;

        findViewById(R.id.agree_protocol_button).setOnClickListener(this);
        findViewById(R.id.cancel_button).setOnClickListener(this);

        TextView contentText = findViewById(R.id.content_text_view);
        // The span offsets index this string. The first bracketed title runs from 6 through 11
        // (end 12, exclusive) and the second from 13 through 18 (end 19). Changing the wording
        // means recomputing all four ranges.
        SpannableStringBuilder builder = new SpannableStringBuilder("已阅读并同意《用户协议》和《隐私政策》");
        // Two separate span objects are needed because attaching the same span instance twice only
        // moves it.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.s0084ff));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.s0084ff));
        builder.setSpan(foregroundColorSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan2, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the links would not
        // respond.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // 123 and 456 are the tags that ProtocolLinkSpan.onClick switches on to pick the page.
        ProtocolLinkSpan protocolLinkSpan = new ProtocolLinkSpan(123);
        builder.setSpan(protocolLinkSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ProtocolLinkSpan protocolLinkSpan2 = new ProtocolLinkSpan(456);
        builder.setSpan(protocolLinkSpan2, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(builder);
    }

    public AgreementDialog setAgreeListener(AgreeListener listener) {
        this.agreeListener = listener;
        return this;
    }

    public AgreementDialog setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public class ProtocolLinkSpan extends ClickableSpan {

        public int linkType;

        public ProtocolLinkSpan(int linkType) {
            this.linkType = linkType;
        }

        /**
         * Left empty so ClickableSpan's default link colour and underline are not applied. The
         * colour comes from the ForegroundColorSpans set in onCreate.
         */
        @Override
        public void updateDrawState(TextPaint ds) { }

        @Override
        @TutorDataInstrumented
        public void onClick(View widget) {
            //如果是123，跳转到服务条款
            if (linkType == 123){
                // The dialog starts closing while the web page opens. Since cancelPending is
                // untouched, it ends in dismiss() unless cancel was tapped earlier.
                if (contentView != null && outAnimation != null) {
                    contentView.startAnimation(outAnimation);
                }
                WebViewActivity.startWithFlags(context, context.getString(R.string.setting_2), "https://www.study-app.example/termsofservices.html", false);
            }else if (linkType == 456){ // 跳转到隐私政策
                if (contentView != null && outAnimation != null) {
                    contentView.startAnimation(outAnimation);
                }
                WebViewActivity.startWithFlags(context, context.getString(R.string.setting_1), "https://www.study-app.example/privacypolicy.html", false);
            }
            TutorDataAutoTrackHelper.trackViewOnClick(widget);
        }

    }

    @Override
    public void onStart() {
        // Depends on onCreate having set contentView, which Dialog runs before onStart.
        contentView.startAnimation(inAnimation);
    }

    private void finishCancel() {
        AgreementDialog.this.cancel();
    }

    private void finishDismiss() {
        AgreementDialog.this.dismiss();
    }

    public interface AgreeListener {
        void onAgreed();
    }

    public interface CancelListener {
        void cancel();
    }

}
