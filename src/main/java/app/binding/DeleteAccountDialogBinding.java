/*
 * Gives typed access to the cancel and delete-account buttons of the dlg_delete_account layout.
 * inflate creates the layout detached, optionally adds it to a parent, then calls bind. bind finds
 * both TextViews by ID under the root and constructs the binding, throwing if either is absent.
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

/**
 * An immutable reference of the UI elements of a {@link View}.
 */
public final class DeleteAccountDialogBinding implements ViewBinding {
  /**
   * The top-level {@link View} instance.
   */
  @NonNull public final RelativeLayout rootView;

  /**
   * The {@link View} reference of the {@code ID}-{@code cancel_button} UI element.
   */
  @NonNull public final TextView cancelButton;

  /**
   * The {@link View} reference of the {@code ID}-{@code delete_account_button} UI element.
   */
  @NonNull public final TextView deleteAccountButton;

  /**
   * Both buttons are TextView, so only the argument order keeps cancelButton and
   * deleteAccountButton from being swapped; bind passes them in this order.
   */
  public DeleteAccountDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView deleteAccountButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteAccountButton = deleteAccountButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater use parent to build the
    // root's layout params when parent is non-null.
    View root = inflater.inflate(R.layout.dlg_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // If cancel_button is absent the block is left before delete_account_button is searched, so at
    // most one absent ID is reported per call.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      TextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      return new DeleteAccountDialogBinding((RelativeLayout) rootView, cancelButton,
          deleteAccountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
