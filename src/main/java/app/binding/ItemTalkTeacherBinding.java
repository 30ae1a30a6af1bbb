/*
 * Binds item_talk_teacher, a RelativeLayout root with twenty required children: nested
 * LinearLayouts and RelativeLayouts, TextViews, ImageViews and three LottieAnimationViews. inflate
 * builds the tree detached from any parent and attaches it only when asked, then bind resolves
 * every child by id in field order. All twenty lookups must succeed before the constructor runs.
 * The first missing id stops the search and is reported by name in a NullPointerException. The
 * binding only stores references, so the views' state lives in the view tree and is shared with
 * anyone else holding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

public final class ItemTalkTeacherBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; every child lookup in bind searched
   * under it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout badNoteLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView errorMsg;

  /**
   * One of three LottieAnimationView fields; bind requires each to be that class or a subclass,
   * since the lookup's result is cast on assignment.
   */
  @NonNull
  public final LottieAnimationView loadingAnima;

  @NonNull
  public final LinearLayout loadingAnimaLayout;

  @NonNull
  public final LottieAnimationView playAnim;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final TextView reloadErrorMsg;

  @NonNull
  public final LinearLayout reloadLayout;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TextView talkTime;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout transitionLayoutIn;

  @NonNull
  public final ImageView translateButton;

  @NonNull
  public final TextView translateTextContentView;

  @NonNull
  public final LottieAnimationView translationAnima;

  @NonNull
  public final RelativeLayout translationLayout;

  /**
   * Stores the given views as they are, with no checks. Only bind guarantees they are non-null and
   * come from one tree, so direct callers must keep that themselves.
   */
  public ItemTalkTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout badNoteLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentTextView,
      @NonNull TextView errorMsg, @NonNull LottieAnimationView loadingAnima,
      @NonNull LinearLayout loadingAnimaLayout, @NonNull LottieAnimationView playAnim,
      @NonNull ImageView playButton, @NonNull TextView reloadButton,
      @NonNull TextView reloadErrorMsg, @NonNull LinearLayout reloadLayout,
      @NonNull TextView retryButton, @NonNull TextView talkTime, @NonNull LinearLayout topLayout,
      @NonNull RelativeLayout transitionLayoutIn, @NonNull ImageView translateButton,
      @NonNull TextView translateTextContentView, @NonNull LottieAnimationView translationAnima,
      @NonNull RelativeLayout translationLayout) {
    this.rootView = rootView;
    this.badNoteLayout = badNoteLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.contentTextView = contentTextView;
    this.errorMsg = errorMsg;
    this.loadingAnima = loadingAnima;
    this.loadingAnimaLayout = loadingAnimaLayout;
    this.playAnim = playAnim;
    this.playButton = playButton;
    this.reloadButton = reloadButton;
    this.reloadErrorMsg = reloadErrorMsg;
    this.reloadLayout = reloadLayout;
    this.retryButton = retryButton;
    this.talkTime = talkTime;
    this.topLayout = topLayout;
    this.transitionLayoutIn = transitionLayoutIn;
    this.translateButton = translateButton;
    this.translateTextContentView = translateTextContentView;
    this.translationAnima = translationAnima;
    this.translationLayout = translationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root. Attaching happens below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_talk_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkTeacherBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id still names the view that was not
      // found. For example, if bottom_layout is missing, id holds R.id.bottom_layout and the
      // earlier success for bad_note_layout does not matter.
      id = R.id.bad_note_layout;
      // findChildViewById searches only under the root's children and returns the first match in
      // child order. If the root were not a ViewGroup, every lookup would return null and
      // bad_note_layout would be reported.
      LinearLayout badNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (badNoteLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.loading_anima;
      // The generic result is cast on assignment, so a view with this id that is not a
      // LottieAnimationView throws ClassCastException rather than breaking out.
      LottieAnimationView loadingAnima = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnima == null) {
        break missingId;
      }

      id = R.id.loading_anima_layout;
      LinearLayout loadingAnimaLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimaLayout == null) {
        break missingId;
      }

      id = R.id.play_anim;
      LottieAnimationView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.reload_button;
      TextView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.reload_error_msg;
      TextView reloadErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (reloadErrorMsg == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      LinearLayout reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.talk_time;
      TextView talkTime = ViewBindings.findChildViewById(rootView, id);
      if (talkTime == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.transition_layout_in;
      RelativeLayout transitionLayoutIn = ViewBindings.findChildViewById(rootView, id);
      if (transitionLayoutIn == null) {
        break missingId;
      }

      id = R.id.translate_button;
      ImageView translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.translate_text_content_view;
      TextView translateTextContentView = ViewBindings.findChildViewById(rootView, id);
      if (translateTextContentView == null) {
        break missingId;
      }

      id = R.id.translation_anima;
      LottieAnimationView translationAnima = ViewBindings.findChildViewById(rootView, id);
      if (translationAnima == null) {
        break missingId;
      }

      // translation_layout is the last lookup; if it alone is missing, the nineteen views already
      // found are discarded and no binding is made.
      id = R.id.translation_layout;
      RelativeLayout translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The root cast is checked here, after
      // the children, so a wrongly typed root shows up as ClassCastException only once its
      // children are all present.
      return new ItemTalkTeacherBinding((RelativeLayout) rootView, badNoteLayout, bottomLayout,
          contentLayout, contentTextView, errorMsg, loadingAnima, loadingAnimaLayout, playAnim,
          playButton, reloadButton, reloadErrorMsg, reloadLayout, retryButton, talkTime, topLayout,
          transitionLayoutIn, translateButton, translateTextContentView, translationAnima,
          translationLayout);
    }
    // Runs only after a break, with id left at the failed lookup; getResourceName makes the
    // message show the id's package:type/entry name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
