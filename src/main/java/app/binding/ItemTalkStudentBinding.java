package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

import d.l0_2;
import d.n0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for item_talk_student. The root must be a RelativeLayout, and all 30 child views are
 * required. Fields, constructor parameters, lookups and constructor arguments share one order,
 * alphabetical by field name. Adding a view means inserting it at the same position in all four
 * places.
 */
public final class ItemTalkStudentBinding implements c_2 {
    @l0_2
    public final RelativeLayout root;

    @l0_2
    public final LinearLayout badLayout;

    @l0_2
    public final LinearLayout badNoteLayout;

    @l0_2
    public final LinearLayout bottomLayout;

    @l0_2
    public final TextView contentTextViewStudent;

    @l0_2
    public final TextView errorMsg;

    @l0_2
    public final LottieAnimationView jiuCuoAnima;

    @l0_2
    public final LinearLayout jiuCuoBadNoteLayout;

    @l0_2
    public final ImageView jiuCuoButton;

    @l0_2
    public final TextView jiuCuoErrorMsg;

    @l0_2
    public final RelativeLayout jiuCuoLayout;

    @l0_2
    public final RelativeLayout jiuCuoLayoutIn;

    @l0_2
    public final TextView jiuCuoRetryButton;

    @l0_2
    public final TextView jiuCuoTextContentView;

    @l0_2
    public final LottieAnimationView loadingAnima;

    @l0_2
    public final LottieAnimationView playAnim;

    @l0_2
    public final ImageView playButton;

    @l0_2
    public final TextView retryButton;

    @l0_2
    public final LinearLayout shiFanPlayButton;

    @l0_2
    public final ImageView shiFanPlayIcon;

    @l0_2
    public final LottieAnimationView shiFanPlayLoading;

    @l0_2
    public final TextView talkTime;

    @l0_2
    public final LinearLayout topLayout;

    @l0_2
    public final LinearLayout transitionBadNoteLayout;

    @l0_2
    public final ImageView translateButton;

    @l0_2
    public final TextView translateTextContentView;

    @l0_2
    public final LottieAnimationView translationAnima;

    @l0_2
    public final TextView translationErrorMsg;

    @l0_2
    public final RelativeLayout translationLayout;

    @l0_2
    public final RelativeLayout translationLayoutIn;

    @l0_2
    public final TextView translationRetryButton;

    /**
     * Ten TextViews, seven LinearLayouts, five LottieAnimationViews, four ImageViews and four
     * RelativeLayouts share this parameter list. Swapping two arguments of the same type still
     * compiles, but wires the wrong view to a field without any error.
     */
    public ItemTalkStudentBinding(@l0_2 RelativeLayout rootView,
            @l0_2 LinearLayout badLayout, @l0_2 LinearLayout badNoteLayout,
            @l0_2 LinearLayout bottomLayout, @l0_2 TextView contentTextViewStudent,
            @l0_2 TextView errorMsg, @l0_2 LottieAnimationView jiuCuoAnima,
            @l0_2 LinearLayout jiuCuoBadNoteLayout, @l0_2 ImageView jiuCuoButton,
            @l0_2 TextView jiuCuoErrorMsg, @l0_2 RelativeLayout jiuCuoLayout,
            @l0_2 RelativeLayout jiuCuoLayoutIn, @l0_2 TextView jiuCuoRetryButton,
            @l0_2 TextView jiuCuoTextContentView, @l0_2 LottieAnimationView loadingAnima,
            @l0_2 LottieAnimationView playAnim, @l0_2 ImageView playButton,
            @l0_2 TextView retryButton, @l0_2 LinearLayout shiFanPlayButton,
            @l0_2 ImageView shiFanPlayIcon, @l0_2 LottieAnimationView shiFanPlayLoading,
            @l0_2 TextView talkTime, @l0_2 LinearLayout topLayout,
            @l0_2 LinearLayout transitionBadNoteLayout, @l0_2 ImageView translateButton,
            @l0_2 TextView translateTextContentView,
            @l0_2 LottieAnimationView translationAnima, @l0_2 TextView translationErrorMsg,
            @l0_2 RelativeLayout translationLayout,
            @l0_2 RelativeLayout translationLayoutIn,
            @l0_2 TextView translationRetryButton) {
        this.root = rootView;
        this.badLayout = badLayout;
        this.badNoteLayout = badNoteLayout;
        this.bottomLayout = bottomLayout;
        this.contentTextViewStudent = contentTextViewStudent;
        this.errorMsg = errorMsg;
        this.jiuCuoAnima = jiuCuoAnima;
        this.jiuCuoBadNoteLayout = jiuCuoBadNoteLayout;
        this.jiuCuoButton = jiuCuoButton;
        this.jiuCuoErrorMsg = jiuCuoErrorMsg;
        this.jiuCuoLayout = jiuCuoLayout;
        this.jiuCuoLayoutIn = jiuCuoLayoutIn;
        this.jiuCuoRetryButton = jiuCuoRetryButton;
        this.jiuCuoTextContentView = jiuCuoTextContentView;
        this.loadingAnima = loadingAnima;
        this.playAnim = playAnim;
        this.playButton = playButton;
        this.retryButton = retryButton;
        this.shiFanPlayButton = shiFanPlayButton;
        this.shiFanPlayIcon = shiFanPlayIcon;
        this.shiFanPlayLoading = shiFanPlayLoading;
        this.talkTime = talkTime;
        this.topLayout = topLayout;
        this.transitionBadNoteLayout = transitionBadNoteLayout;
        this.translateButton = translateButton;
        this.translateTextContentView = translateTextContentView;
        this.translationAnima = translationAnima;
        this.translationErrorMsg = translationErrorMsg;
        this.translationLayout = translationLayout;
        this.translationLayoutIn = translationLayoutIn;
        this.translationRetryButton = translationRetryButton;
    }

    /**
     * Returns the same root instance given to the constructor.
     */
    @Override
    @l0_2
    public RelativeLayout a() {
        return root;
    }

    @l0_2
    public static ItemTalkStudentBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ItemTalkStudentBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false. A non-null parent only supplies layout params
        // for the RelativeLayout root.
        View root = inflater.inflate(R.layout.item_talk_student, parent, false);
        // This addView happens before bind. If any of the 30 lookups fails, the view stays
        // attached to parent even though the exception propagates.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All or nothing: the first missing view ends the block, no later view is looked up, and no
     * partial binding is returned.
     */
    @l0_2
    public static ItemTalkStudentBinding bind(@l0_2 View rootView) {
        int id;
        missingId: {
            // id is reassigned before every lookup. The exception after the block reads whichever
            // ID was set last, which is the view that came back null.
            id = R.id.bad_layout;
            LinearLayout badLayout = (LinearLayout) d_2.a(rootView, id);
            if (badLayout == null) {
                break missingId;
            }

            id = R.id.bad_note_layout;
            LinearLayout badNoteLayout = (LinearLayout) d_2.a(rootView, id);
            if (badNoteLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) d_2.a(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.content_text_view_student;
            TextView contentTextViewStudent = (TextView) d_2.a(rootView, id);
            if (contentTextViewStudent == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMsg = (TextView) d_2.a(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_anima;
            LottieAnimationView jiuCuoAnima = (LottieAnimationView) d_2.a(rootView, id);
            if (jiuCuoAnima == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_bad_note_layout;
            LinearLayout jiuCuoBadNoteLayout = (LinearLayout) d_2.a(rootView, id);
            if (jiuCuoBadNoteLayout == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_button;
            ImageView jiuCuoButton = (ImageView) d_2.a(rootView, id);
            if (jiuCuoButton == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_error_msg;
            TextView jiuCuoErrorMsg = (TextView) d_2.a(rootView, id);
            if (jiuCuoErrorMsg == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_layout;
            RelativeLayout jiuCuoLayout = (RelativeLayout) d_2.a(rootView, id);
            if (jiuCuoLayout == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_layout_in;
            RelativeLayout jiuCuoLayoutIn = (RelativeLayout) d_2.a(rootView, id);
            if (jiuCuoLayoutIn == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_retry_button;
            TextView jiuCuoRetryButton = (TextView) d_2.a(rootView, id);
            if (jiuCuoRetryButton == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_text_content_view;
            TextView jiuCuoTextContentView = (TextView) d_2.a(rootView, id);
            if (jiuCuoTextContentView == null) {
                break missingId;
            }

            id = R.id.loading_anima;
            LottieAnimationView loadingAnima = (LottieAnimationView) d_2.a(rootView, id);
            if (loadingAnima == null) {
                break missingId;
            }

            id = R.id.play_anim;
            LottieAnimationView playAnim = (LottieAnimationView) d_2.a(rootView, id);
            if (playAnim == null) {
                break missingId;
            }

            // play_button is cast to ImageView here but to LottieAnimationView in
            // ItemPhoneticiBinding. A view of another type under this ID throws ClassCastException
            // rather than the missing-view exception.
            id = R.id.play_button;
            ImageView playButton = (ImageView) d_2.a(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.retry_button;
            TextView retryButton = (TextView) d_2.a(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // shi_fan_play_button is typed as a LinearLayout, so the field exposes LinearLayout
            // methods, not those of a button widget.
            id = R.id.shi_fan_play_button;
            LinearLayout shiFanPlayButton = (LinearLayout) d_2.a(rootView, id);
            if (shiFanPlayButton == null) {
                break missingId;
            }

            id = R.id.shi_fan_play_icon;
            ImageView shiFanPlayIcon = (ImageView) d_2.a(rootView, id);
            if (shiFanPlayIcon == null) {
                break missingId;
            }

            id = R.id.shi_fan_play_loading;
            LottieAnimationView shiFanPlayLoading = (LottieAnimationView) d_2.a(rootView, id);
            if (shiFanPlayLoading == null) {
                break missingId;
            }

            id = R.id.talk_time;
            TextView talkTime = (TextView) d_2.a(rootView, id);
            if (talkTime == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = (LinearLayout) d_2.a(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.transition_bad_note_layout;
            LinearLayout transitionBadNoteLayout = (LinearLayout) d_2.a(rootView, id);
            if (transitionBadNoteLayout == null) {
                break missingId;
            }

            id = R.id.translate_button;
            ImageView translateButton = (ImageView) d_2.a(rootView, id);
            if (translateButton == null) {
                break missingId;
            }

            id = R.id.translate_text_content_view;
            TextView translateTextContentView = (TextView) d_2.a(rootView, id);
            if (translateTextContentView == null) {
                break missingId;
            }

            id = R.id.translation_anima;
            LottieAnimationView translationAnima = (LottieAnimationView) d_2.a(rootView, id);
            if (translationAnima == null) {
                break missingId;
            }

            id = R.id.translation_error_msg;
            TextView translationErrorMsg = (TextView) d_2.a(rootView, id);
            if (translationErrorMsg == null) {
                break missingId;
            }

            id = R.id.translation_layout;
            RelativeLayout translationLayout = (RelativeLayout) d_2.a(rootView, id);
            if (translationLayout == null) {
                break missingId;
            }

            id = R.id.translation_layout_in;
            RelativeLayout translationLayoutIn = (RelativeLayout) d_2.a(rootView, id);
            if (translationLayoutIn == null) {
                break missingId;
            }

            id = R.id.translation_retry_button;
            TextView translationRetryButton = (TextView) d_2.a(rootView, id);
            if (translationRetryButton == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type, so the compiler will not catch a swap.
            return new ItemTalkStudentBinding((RelativeLayout) rootView, badLayout, badNoteLayout,
                    bottomLayout, contentTextViewStudent, errorMsg, jiuCuoAnima, jiuCuoBadNoteLayout,
                    jiuCuoButton, jiuCuoErrorMsg, jiuCuoLayout, jiuCuoLayoutIn, jiuCuoRetryButton,
                    jiuCuoTextContentView, loadingAnima, playAnim, playButton, retryButton,
                    shiFanPlayButton, shiFanPlayIcon, shiFanPlayLoading, talkTime, topLayout,
                    transitionBadNoteLayout, translateButton, translateTextContentView,
                    translationAnima, translationErrorMsg, translationLayout, translationLayoutIn,
                    translationRetryButton);
        }
        // getResourceName turns the numeric ID into a package:type/entry name, so the message is
        // readable without a resource table.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException. A view of the wrong type surfaces
        // earlier, as ClassCastException from one of the casts above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
