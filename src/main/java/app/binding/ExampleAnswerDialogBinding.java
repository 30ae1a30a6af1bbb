/*
 * Binds the dlg_example_answer layout: an outer RelativeLayout, an inner LinearLayout, a text
 * layout, an English text view and two Lottie animation views. The one-argument inflate delegates
 * with no parent; the three-argument form inflates, optionally attaches, and calls bind. bind
 * resolves six children in a fixed order and constructs the binding only when all are present,
 * otherwise throwing with the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

public final class ExampleAnswerDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout insideLayout;

  @NonNull
  public final RelativeLayout outsideLayout;

  @NonNull
  public final TextView englishText;

  /**
   * loadingAnimation and playButton share the LottieAnimationView type and come from loading_anima
   * and play_button respectively; the constructor tells them apart only by position.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView playButton;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * insideLayout and textLayout are both LinearLayout, and loadingAnimation and playButton are
   * both LottieAnimationView, so the compiler cannot catch arguments swapped within either pair.
   */
  public ExampleAnswerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout insideLayout, @NonNull RelativeLayout outsideLayout,
      @NonNull TextView englishText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView playButton, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.insideLayout = insideLayout;
    this.outsideLayout = outsideLayout;
    this.englishText = englishText;
    this.loadingAnimation = loadingAnimation;
    this.playButton = playButton;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_example_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleAnswerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned before each lookup so that a break here, or at any later check, reports
      // exactly the view that was not found.
      id = R.id.dialog_inside;
      LinearLayout insideLayout = ViewBindings.findChildViewById(rootView, id);
      if (insideLayout == null) {
        break missingId;
      }

      id = R.id.dialog_outside;
      RelativeLayout outsideLayout = ViewBindings.findChildViewById(rootView, id);
      if (outsideLayout == null) {
        break missingId;
      }

      id = R.id.english_text;
      TextView englishText = ViewBindings.findChildViewById(rootView, id);
      if (englishText == null) {
        break missingId;
      }

      id = R.id.loading_anima;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.play_button;
      LottieAnimationView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // All seven references, including the cast root, are captured once in final fields; the
      // binding does not query the tree again afterwards.
      return new ExampleAnswerDialogBinding((RelativeLayout) rootView, insideLayout, outsideLayout,
          englishText, loadingAnimation, playButton, textLayout);
    }
    // The resource name is resolved only on failure, so the success path does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
