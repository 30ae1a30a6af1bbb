/*
 * Binds the dlg_query_word layout into a RelativeLayout root plus six children. It uses the same
 * first five ids as the query-text binding, but its sixth view is a RecyclerView found at
 * phonetic_list. inflate creates the tree and delegates to bind. bind returns an instance only
 * when every child lookup succeeds, and otherwise throws with the name of the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

public final class DlgQueryWordBinding implements ViewBinding {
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
   * Comes from the id loading_anima; the field name and the id differ.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * A RecyclerView, so it shows nothing until a caller sets an adapter and, unless the layout
   * declares one, a layout manager.
   */
  @NonNull
  public final RecyclerView phoneticList;

  public DlgQueryWordBinding(@NonNull RelativeLayout root, @NonNull TextView chineseText,
      @NonNull LinearLayout dialogInside, @NonNull RelativeLayout dialogOutside,
      @NonNull TextView englishText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull RecyclerView phoneticList) {
    this.root = root;
    this.chineseText = chineseText;
    this.dialogInside = dialogInside;
    this.dialogOutside = dialogOutside;
    this.englishText = englishText;
    this.loadingAnimation = loadingAnimation;
    this.phoneticList = phoneticList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DlgQueryWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgQueryWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachment to the branch below keeps the return value as the layout root. Passing
    // true would make inflate return parent, and the cast in bind would then act on the wrong
    // view.
    View root = inflater.inflate(R.layout.dlg_query_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: chinese_text, dialog_inside, dialog_outside, english_text,
   * loading_anima, phonetic_list. A layout holding only the first three fails with id left at
   * R.id.english_text, so that is the only name in the message.
   */
  @NonNull
  public static DlgQueryWordBinding bind(@NonNull View rootView) {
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

      id = R.id.phonetic_list;
      RecyclerView phoneticList = ViewBindings.findChildViewById(rootView, id);
      if (phoneticList == null) {
        break missingId;
      }

      return new DlgQueryWordBinding((RelativeLayout) rootView, chineseText, dialogInside,
          dialogOutside, englishText, loadingAnimation, phoneticList);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/english_text.
    // That lets the failure point at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
