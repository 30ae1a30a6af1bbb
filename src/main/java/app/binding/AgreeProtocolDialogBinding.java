/*
 * Holds typed references to the three text views of the dlg_agree_protocol layout under a
 * RelativeLayout root. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up each child by ID and builds the instance. bind can also be called directly on a
 * view inflated elsewhere, and because the fields are final a binding keeps the views it found at
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordario.edu.R;

public final class AgreeProtocolDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agreeProtocolButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentTextView;

  public AgreeProtocolDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeProtocolButton, @NonNull TextView cancelButton,
      @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.agreeProtocolButton = agreeProtocolButton;
    this.cancelButton = cancelButton;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreeProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreeProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout's own root; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dlg_agree_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreeProtocolDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves the
    // ID of the first absent view for the error message.
    missingId: {
      id = R.id.agree_protocol_button;
      TextView agreeProtocolButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeProtocolButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AgreeProtocolDialogBinding((RelativeLayout) rootView, agreeProtocolButton,
          cancelButton, contentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
