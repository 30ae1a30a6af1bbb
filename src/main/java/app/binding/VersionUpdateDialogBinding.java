/*
 * Maps the version_update_dialog layout onto six typed fields: two LinearLayouts, for the
 * download-finish note and main content IDs, plus title, content, confirm and later TextViews.
 * inflate hands the new tree to bind, which checks every ID in sequence. bind throws a
 * NullPointerException carrying the resource name of the first one absent; otherwise it returns a
 * fully populated binding whose root must be a RelativeLayout.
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

import com.nordario.edu.R;

public final class VersionUpdateDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout downloadFinishNote;

  @NonNull
  public final LinearLayout mainTabContent;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final TextView titleText;

  /**
   * Four TextView parameters sit side by side, so the order confirm, content, later, title must
   * match the one bind uses.
   */
  public VersionUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout downloadFinishNote, @NonNull LinearLayout mainTabContent,
      @NonNull TextView confirmButton, @NonNull TextView contentText,
      @NonNull TextView laterText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.downloadFinishNote = downloadFinishNote;
    this.mainTabContent = mainTabContent;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.laterText = laterText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added with addView only on request, which means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.version_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_download_finish_note;
      LinearLayout downloadFinishNote = ViewBindings.findChildViewById(rootView, id);
      if (downloadFinishNote == null) {
        break missingId;
      }

      // id_main_tab_ll_content is also looked up by VersionUpdateProgressDialogBinding; each
      // binding searches only under the rootView it is given.
      id = R.id.id_main_tab_ll_content;
      LinearLayout mainTabContent = ViewBindings.findChildViewById(rootView, id);
      if (mainTabContent == null) {
        break missingId;
      }

      id = R.id.main_tab_dlg_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.main_tab_dlg_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.main_tab_dlg_version_update_later_text;
      TextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      // The title ID is searched last, so an absent title is reported only when all five earlier
      // views exist.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new VersionUpdateDialogBinding((RelativeLayout) rootView, downloadFinishNote,
          mainTabContent, confirmButton, contentText, laterText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
