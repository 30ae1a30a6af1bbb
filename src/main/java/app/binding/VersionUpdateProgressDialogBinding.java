/*
 * Binds the version_update_progress_dialog layout, whose root is a LinearLayout, to a content
 * layout, a ProgressBar and a progress note TextView. inflate produces the tree, and bind checks
 * the three IDs in order, returning the binding or throwing with the first absent resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordario.edu.R;

public final class VersionUpdateProgressDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressNote;

  public VersionUpdateProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView progressNote) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.progressNote = progressNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout rather than View, a covariant override of the ViewBinding method,
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static VersionUpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.version_update_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is shared with the content area in VersionUpdateDialogBinding; the search is
      // limited to this rootView.
      id = R.id.id_main_tab_ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.id_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.id_progress_note;
      TextView progressNote = ViewBindings.findChildViewById(rootView, id);
      if (progressNote == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root type differs, even
      // when all three children were found.
      return new VersionUpdateProgressDialogBinding((LinearLayout) rootView, contentLayout,
          progressBar, progressNote);
    }
    // For example, if only id_progress is absent, the first check passes, id holds
    // R.id.id_progress, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
