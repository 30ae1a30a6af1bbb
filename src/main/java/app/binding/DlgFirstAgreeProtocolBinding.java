/*
 * Wraps the dlg_first_agree_protocol layout as an object holding its RelativeLayout root and eight
 * TextView children, so callers reach them through fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves every child by id and
 * either returns an instance with all fields set or throws, so a returned object never holds a
 * null view.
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

public final class DlgFirstAgreeProtocolBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView dlgContent1;

  @NonNull
  public final TextView dlgContent2;

  @NonNull
  public final TextView dlgContent3;

  @NonNull
  public final TextView dlgContent4;

  @NonNull
  public final TextView dlgContent5;

  public DlgFirstAgreeProtocolBinding(@NonNull RelativeLayout root,
      @NonNull TextView cancelButton, @NonNull TextView commonTitle,
      @NonNull TextView confirmButton, @NonNull TextView dlgContent1, @NonNull TextView dlgContent2,
      @NonNull TextView dlgContent3, @NonNull TextView dlgContent4, @NonNull TextView dlgContent5) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.commonTitle = commonTitle;
    this.confirmButton = confirmButton;
    this.dlgContent1 = dlgContent1;
    this.dlgContent2 = dlgContent2;
    this.dlgContent3 = dlgContent3;
    this.dlgContent4 = dlgContent4;
    this.dlgContent5 = dlgContent5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DlgFirstAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgFirstAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attachment is done by hand below, so inflate returns the
    // layout root itself rather than the parent. bind casts that root to RelativeLayout, which
    // would fail if it got the parent instead. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.dlg_first_agree_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, the exception comes from here, after any addView above, so the parent
    // keeps the partly unusable view.
    return bind(root);
  }

  /**
   * Looks children up in a fixed order: cancel_button, common_title, confirm_button, then
   * dlg_content_1 to dlg_content_5. For example, if only dlg_content_3 is absent, the first five
   * lookups pass and id is left at R.id.dlg_content_3. The error then names that view, and
   * dlg_content_4 and dlg_content_5 are never checked.
   */
  @NonNull
  public static DlgFirstAgreeProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dlg_content_1;
      TextView dlgContent1 = ViewBindings.findChildViewById(rootView, id);
      if (dlgContent1 == null) {
        break missingId;
      }

      id = R.id.dlg_content_2;
      TextView dlgContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgContent2 == null) {
        break missingId;
      }

      id = R.id.dlg_content_3;
      TextView dlgContent3 = ViewBindings.findChildViewById(rootView, id);
      if (dlgContent3 == null) {
        break missingId;
      }

      id = R.id.dlg_content_4;
      TextView dlgContent4 = ViewBindings.findChildViewById(rootView, id);
      if (dlgContent4 == null) {
        break missingId;
      }

      id = R.id.dlg_content_5;
      TextView dlgContent5 = ViewBindings.findChildViewById(rootView, id);
      if (dlgContent5 == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type ends in
      // ClassCastException even when every child was found.
      return new DlgFirstAgreeProtocolBinding((RelativeLayout) rootView, cancelButton, commonTitle,
          confirmButton, dlgContent1, dlgContent2, dlgContent3, dlgContent4, dlgContent5);
    }
    // Turns the int id back into its full resource name, such as one ending in id/dlg_content_3,
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
