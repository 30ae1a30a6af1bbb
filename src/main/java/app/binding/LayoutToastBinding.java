/*
 * Binds layout_toast, a RelativeLayout root containing a RelativeLayout with id id_toast_layout_bg
 * and a TextView with id id_toast_message. inflate produces the detached tree, attaches it only on
 * request, and passes it to bind. bind resolves both children under the root and throws a
 * NullPointerException naming the first one not found.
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

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names drop the id_ prefix of the layout ids, so toastLayoutBg comes from
   * id_toast_layout_bg.
   */
  @NonNull
  public final RelativeLayout toastLayoutBg;

  @NonNull
  public final TextView toastMessage;

  public LayoutToastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout toastLayoutBg, @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.toastLayoutBg = toastLayoutBg;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.id_toast_layout_bg;
      // A view with this id that is not a RelativeLayout fails the assignment's cast with
      // ClassCastException instead of breaking out.
      RelativeLayout toastLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutBg == null) {
        break missingId;
      }

      id = R.id.id_toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of another type is caught after both children
      // are found.
      return new LayoutToastBinding((RelativeLayout) rootView, toastLayoutBg, toastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
