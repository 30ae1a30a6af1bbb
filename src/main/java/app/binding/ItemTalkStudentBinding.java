/*
 * Holds the view tree of the item_talk_student layout: a RelativeLayout root plus thirty required
 * child views, including text views, image views, nested layouts and Lottie animation views.
 * inflate builds the tree and passes the root to bind. bind looks up each child by ID one after
 * another and stops at the first that is absent, throwing NullPointerException with that ID's
 * resource name. Only when all thirty are found does bind call the constructor, so a binding
 * returned by bind has every field set to a found view.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned only in the constructor, so each reference stays fixed to the
 * view object found when the binding was made.
 */
public final class ItemTalkStudentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout badLayout;

    /**
     * The unprefixed badNoteLayout, errorMsg, retryButton, loadingAnima, contentTextViewStudent
     * and playButton line up by type with the jiuCuo* and translation* sets, though they lack the
     * outer and inner RelativeLayouts.
     */
    @NonNull
    public final LinearLayout badNoteLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView contentTextViewStudent;

    @NonNull
    public final TextView errorMsg;

    /**
     * The jiuCuo* fields hold the views whose IDs begin with jiu_cuo. They mirror the translation
     * group below: each set has an animation view, a LinearLayout, an ImageView, an error
     * TextView, an outer and inner RelativeLayout, a retry TextView and a content TextView.
     */
    @NonNull
    public final LottieAnimationView jiuCuoAnima;

    @NonNull
    public final LinearLayout jiuCuoBadNoteLayout;

    @NonNull
    public final ImageView jiuCuoButton;

    @NonNull
    public final TextView jiuCuoErrorMsg;

    @NonNull
    public final RelativeLayout jiuCuoLayout;

    @NonNull
    public final RelativeLayout jiuCuoLayoutIn;

    @NonNull
    public final TextView jiuCuoRetryButton;

    @NonNull
    public final TextView jiuCuoTextContentView;

    @NonNull
    public final LottieAnimationView loadingAnima;

    @NonNull
    public final LottieAnimationView playAnim;

    /**
     * playButton is a plain ImageView, separate from the playAnim and loadingAnima animation
     * views. In item_phonetici the same play_button ID is bound as a LottieAnimationView, so the
     * type depends on the layout being bound.
     */
    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView retryButton;

    /**
     * shiFanPlayButton is typed as a LinearLayout, not a Button, so any click handling attaches to
     * that layout; the icon and loading views are separate fields.
     */
    @NonNull
    public final LinearLayout shiFanPlayButton;

    @NonNull
    public final ImageView shiFanPlayIcon;

    @NonNull
    public final LottieAnimationView shiFanPlayLoading;

    @NonNull
    public final TextView talkTime;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * transitionBadNoteLayout, translateButton and translateTextContentView complete the
     * translation group, matching jiuCuoBadNoteLayout, jiuCuoButton and jiuCuoTextContentView one
     * for one by type.
     */
    @NonNull
    public final LinearLayout transitionBadNoteLayout;

    @NonNull
    public final ImageView translateButton;

    @NonNull
    public final TextView translateTextContentView;

    @NonNull
    public final LottieAnimationView translationAnima;

    @NonNull
    public final TextView translationErrorMsg;

    @NonNull
    public final RelativeLayout translationLayout;

    @NonNull
    public final RelativeLayout translationLayoutIn;

    @NonNull
    public final TextView translationRetryButton;

    /**
     * Parameters follow the same order as the fields and as the lookups in bind. To add a view,
     * insert it at the matching position in the field list, this signature, the assignments and
     * the constructor call at the end of bind.
     */
    public ItemTalkStudentBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout badLayout, @NonNull LinearLayout badNoteLayout,
            @NonNull LinearLayout bottomLayout, @NonNull TextView contentTextViewStudent,
            @NonNull TextView errorMsg, @NonNull LottieAnimationView jiuCuoAnima,
            @NonNull LinearLayout jiuCuoBadNoteLayout, @NonNull ImageView jiuCuoButton,
            @NonNull TextView jiuCuoErrorMsg, @NonNull RelativeLayout jiuCuoLayout,
            @NonNull RelativeLayout jiuCuoLayoutIn, @NonNull TextView jiuCuoRetryButton,
            @NonNull TextView jiuCuoTextContentView, @NonNull LottieAnimationView loadingAnima,
            @NonNull LottieAnimationView playAnim, @NonNull ImageView playButton,
            @NonNull TextView retryButton, @NonNull LinearLayout shiFanPlayButton,
            @NonNull ImageView shiFanPlayIcon, @NonNull LottieAnimationView shiFanPlayLoading,
            @NonNull TextView talkTime, @NonNull LinearLayout topLayout,
            @NonNull LinearLayout transitionBadNoteLayout, @NonNull ImageView translateButton,
            @NonNull TextView translateTextContentView,
            @NonNull LottieAnimationView translationAnima, @NonNull TextView translationErrorMsg,
            @NonNull RelativeLayout translationLayout,
            @NonNull RelativeLayout translationLayoutIn,
            @NonNull TextView translationRetryButton) {
        // The constructor only assigns and checks nothing, so non-null views come from bind and
        // not from here.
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

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns RelativeLayout rather than View, so callers get the narrower type without
        // casting.
        return root;
    }

    @NonNull
    public static ItemTalkStudentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTalkStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; if attachToParent is true, parent must be non-null
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_talk_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called on any existing view tree, not just one from inflate. It succeeds only if
     * every one of the thirty IDs resolves to a view of the expected type and the root is a
     * RelativeLayout.
     */
    @NonNull
    public static ItemTalkStudentBinding bind(@NonNull View rootView) {
        int id;
        // A single labeled block replaces thirty separate throw statements. Each failed lookup
        // breaks out, and because id was set just before that lookup, the code after the block
        // reports exactly the view that was not found.
        missingId: {
            // Lookups run in alphabetical order of ID, not in the layout's visual order, so when
            // several views are missing only the alphabetically first is reported. For example,
            // with both error_msg and talk_time missing, the message names error_msg.
            id = R.id.bad_layout;
            LinearLayout badLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (badLayout == null) {
                break missingId;
            }

            id = R.id.bad_note_layout;
            LinearLayout badNoteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (badNoteLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.content_text_view_student;
            TextView contentTextViewStudent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentTextViewStudent == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            // Each cast happens before its null check, so a non-null view of the wrong type under
            // an ID throws ClassCastException even though the lookup found something.
            id = R.id.jiu_cuo_anima;
            LottieAnimationView jiuCuoAnima = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (jiuCuoAnima == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_bad_note_layout;
            LinearLayout jiuCuoBadNoteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (jiuCuoBadNoteLayout == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_button;
            ImageView jiuCuoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (jiuCuoButton == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_error_msg;
            TextView jiuCuoErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (jiuCuoErrorMsg == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_layout;
            RelativeLayout jiuCuoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (jiuCuoLayout == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_layout_in;
            RelativeLayout jiuCuoLayoutIn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (jiuCuoLayoutIn == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_retry_button;
            TextView jiuCuoRetryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (jiuCuoRetryButton == null) {
                break missingId;
            }

            id = R.id.jiu_cuo_text_content_view;
            TextView jiuCuoTextContentView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (jiuCuoTextContentView == null) {
                break missingId;
            }

            id = R.id.loading_anima;
            LottieAnimationView loadingAnima = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnima == null) {
                break missingId;
            }

            id = R.id.play_anim;
            LottieAnimationView playAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (playAnim == null) {
                break missingId;
            }

            id = R.id.play_button;
            ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.retry_button;
            TextView retryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.shi_fan_play_button;
            LinearLayout shiFanPlayButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shiFanPlayButton == null) {
                break missingId;
            }

            id = R.id.shi_fan_play_icon;
            ImageView shiFanPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shiFanPlayIcon == null) {
                break missingId;
            }

            id = R.id.shi_fan_play_loading;
            LottieAnimationView shiFanPlayLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (shiFanPlayLoading == null) {
                break missingId;
            }

            id = R.id.talk_time;
            TextView talkTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (talkTime == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // transition_bad_note_layout sorts before the translate* IDs, so it is fetched here
            // rather than with the translation group it parallels.
            id = R.id.transition_bad_note_layout;
            LinearLayout transitionBadNoteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (transitionBadNoteLayout == null) {
                break missingId;
            }

            id = R.id.translate_button;
            ImageView translateButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (translateButton == null) {
                break missingId;
            }

            id = R.id.translate_text_content_view;
            TextView translateTextContentView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (translateTextContentView == null) {
                break missingId;
            }

            id = R.id.translation_anima;
            LottieAnimationView translationAnima = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (translationAnima == null) {
                break missingId;
            }

            id = R.id.translation_error_msg;
            TextView translationErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (translationErrorMsg == null) {
                break missingId;
            }

            id = R.id.translation_layout;
            RelativeLayout translationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (translationLayout == null) {
                break missingId;
            }

            id = R.id.translation_layout_in;
            RelativeLayout translationLayoutIn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (translationLayoutIn == null) {
                break missingId;
            }

            id = R.id.translation_retry_button;
            TextView translationRetryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (translationRetryButton == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded, and the root cast requires the
            // inflated root to be a RelativeLayout. The argument order must match the constructor
            // exactly, because many neighbouring arguments share a type and a swap would still
            // compile.
            return new ItemTalkStudentBinding((RelativeLayout) rootView, badLayout, badNoteLayout,
                    bottomLayout, contentTextViewStudent, errorMsg, jiuCuoAnima, jiuCuoBadNoteLayout,
                    jiuCuoButton, jiuCuoErrorMsg, jiuCuoLayout, jiuCuoLayoutIn, jiuCuoRetryButton,
                    jiuCuoTextContentView, loadingAnima, playAnim, playButton, retryButton,
                    shiFanPlayButton, shiFanPlayIcon, shiFanPlayLoading, talkTime, topLayout,
                    transitionBadNoteLayout, translateButton, translateTextContentView,
                    translationAnima, translationErrorMsg, translationLayout, translationLayoutIn,
                    translationRetryButton);
        }
        // getResourceName turns the stored int back into a readable package:id/name string. It
        // runs only on the failure path, so a successful bind never reads the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
