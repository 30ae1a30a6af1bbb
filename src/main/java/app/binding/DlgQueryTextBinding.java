/*
 * Binds the dlg_query_text layout: a RelativeLayout root holding two TextViews, a LinearLayout, a
 * nested RelativeLayout and two Lottie animation views. inflate builds the tree from the layout
 * and hands it to bind. bind looks up all six children and returns them as final fields, or throws
 * a NullPointerException naming the first child it cannot find.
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

public final class DlgQueryTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView chineseText;

  @NonNull
  public final LinearLayout dialogInside;

  @NonNull
  public final RelativeLayout dialogOutside;

  @NonNull
  public final TextView englishText;

  /**
   * Bound from the id loading_anima, so a search of the layout must use that id rather than the
   * field name.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Also a LottieAnimationView rather than a button widget, so Lottie's API, not a Button's, is
   * what code can call on it.
   */
  @NonNull
  public final LottieAnimationView playButton;

  public DlgQueryTextBinding(@NonNull RelativeLayout root, @NonNull TextView chineseText,
      @NonNull LinearLayout dialogInside, @NonNull RelativeLayout dialogOutside,
      @NonNull TextView englishText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView playButton) {
    this.root = root;
    this.chineseText = chineseText;
    this.dialogInside = dialogInside;
    this.dialogOutside = dialogOutside;
    this.englishText = englishText;
    this.loadingAnimation = loadingAnimation;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DlgQueryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgQueryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // RelativeLayout. The parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.dlg_query_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is chinese_text, dialog_inside, dialog_outside, english_text, loading_anima,
   * play_button. The first id that yields null is the one named in the exception. For example,
   * with loading_anima absent, id holds R.id.loading_anima and play_button is never looked up.
   */
  @NonNull
  public static DlgQueryTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chinese_text;
      TextView chineseText = ViewBindings.findChildViewById(rootView, id);
      if (chineseText == null) {
        break missingId;
      }

      id = R.id.dialog_inside;
      LinearLayout dialogInside = ViewBindings.findChildViewById(rootView, id);
      if (dialogInside == null) {
        break missingId;
      }

      id = R.id.dialog_outside;
      RelativeLayout dialogOutside = ViewBindings.findChildViewById(rootView, id);
      if (dialogOutside == null) {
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

      // The cast holds only when the layout's root is a RelativeLayout. dialogOutside is the
      // separate RelativeLayout found by id, not this root.
      return new DlgQueryTextBinding((RelativeLayout) rootView, chineseText, dialogInside,
          dialogOutside, englishText, loadingAnimation, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
