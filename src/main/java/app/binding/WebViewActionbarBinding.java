/*
 * Binds the web_view_actionbar layout: a RelativeLayout root with four ImageViews, two TextViews
 * and a LinearLayout, all found by id. Several field names differ from their ids, so each field is
 * tied to its layout entry only by the lookup in bind. inflate produces the tree and calls bind,
 * which either fills every final field or throws on the first absent id.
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

import com.nordario.edu.R;

public final class WebViewActionbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Bound from action_bar_every_share_btn.
   */
  @NonNull
  public final ImageView actionBarShareButton;

  /**
   * Bound from action_bar_right; the image beside it comes from action_bar_right_img.
   */
  @NonNull
  public final TextView actionBarRightText;

  @NonNull
  public final ImageView actionBarRightImage;

  @NonNull
  public final ImageView actionBarSettingsButton;

  /**
   * A LinearLayout, not an ImageView, bound from actionbar_back_btn; note the ids here use
   * "actionbar" without the underscore used by the ids above.
   */
  @NonNull
  public final LinearLayout actionBarBackButton;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Bound from actionbar_title_back, an ImageView despite its title-like id.
   */
  @NonNull
  public final ImageView actionBarTitleBackImage;

  public WebViewActionbarBinding(@NonNull RelativeLayout root,
      @NonNull ImageView actionBarShareButton, @NonNull TextView actionBarRightText,
      @NonNull ImageView actionBarRightImage, @NonNull ImageView actionBarSettingsButton,
      @NonNull LinearLayout actionBarBackButton, @NonNull TextView actionBarTitle,
      @NonNull ImageView actionBarTitleBackImage) {
    this.root = root;
    this.actionBarShareButton = actionBarShareButton;
    this.actionBarRightText = actionBarRightText;
    this.actionBarRightImage = actionBarRightImage;
    this.actionBarSettingsButton = actionBarSettingsButton;
    this.actionBarBackButton = actionBarBackButton;
    this.actionBarTitle = actionBarTitle;
    this.actionBarTitleBackImage = actionBarTitleBackImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate's result as the layout root for bind's cast. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.web_view_actionbar, parent, false);
    if (attachToParent) {
      // This branch is the only place parent is used, so passing null is only workable with
      // attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in this order: action_bar_every_share_btn, action_bar_right,
   * action_bar_right_img, action_bar_settings_btn, actionbar_back_btn, actionbar_title,
   * actionbar_title_back. If the layout lacks both actionbar_back_btn and actionbar_title, id
   * stops at R.id.actionbar_back_btn. That is the only name reported.
   */
  @NonNull
  public static WebViewActionbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.action_bar_every_share_btn;
      ImageView actionBarShareButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarShareButton == null) {
        break missingId;
      }

      id = R.id.action_bar_right;
      TextView actionBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightText == null) {
        break missingId;
      }

      id = R.id.action_bar_right_img;
      ImageView actionBarRightImage = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightImage == null) {
        break missingId;
      }

      id = R.id.action_bar_settings_btn;
      ImageView actionBarSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSettingsButton == null) {
        break missingId;
      }

      id = R.id.actionbar_back_btn;
      LinearLayout actionBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackButton == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.actionbar_title_back;
      ImageView actionBarTitleBackImage = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitleBackImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The argument order matches the
      // constructor, so swapping two same-typed ImageViews here would compile but bind the wrong
      // views.
      return new WebViewActionbarBinding((RelativeLayout) rootView, actionBarShareButton,
          actionBarRightText, actionBarRightImage, actionBarSettingsButton, actionBarBackButton,
          actionBarTitle, actionBarTitleBackImage);
    }
    // Converts the remembered int id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
