/*
 * Binds the dlg_long_time_close layout: a RelativeLayout root with two TextViews, an ImageView and
 * a LinearLayout found by id. The inflate methods create the tree from the layout resource and
 * pass it to bind. bind either returns all five views together or throws on the first one it
 * cannot find.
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

/**
 * Fields are final and set once in the constructor. The object keeps references into one inflated
 * tree and never looks them up again.
 */
public final class DlgLongTimeCloseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView cancelCloseDialog;

  @NonNull
  public final ImageView checkLongTimeClose;

  @NonNull
  public final TextView confirmCloseDialog;

  @NonNull
  public final LinearLayout longLongTimeCloseDialog;

  public DlgLongTimeCloseBinding(@NonNull RelativeLayout root,
      @NonNull TextView cancelCloseDialog, @NonNull ImageView checkLongTimeClose,
      @NonNull TextView confirmCloseDialog, @NonNull LinearLayout longLongTimeCloseDialog) {
    this.root = root;
    this.cancelCloseDialog = cancelCloseDialog;
    this.checkLongTimeClose = checkLongTimeClose;
    this.confirmCloseDialog = confirmCloseDialog;
    this.longLongTimeCloseDialog = longLongTimeCloseDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DlgLongTimeCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLongTimeCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching is left to the attachToParent
    // branch, so inflate returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.dlg_long_time_close, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so the no-parent overload, which passes false,
      // never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked as cancel_close_dialog, check_long_time_close, confirm_close_dialog,
   * long_long_time_close_dialog. If both check_long_time_close and long_long_time_close_dialog are
   * absent, id stops at R.id.check_long_time_close, and only that one is reported.
   */
  @NonNull
  public static DlgLongTimeCloseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel_close_dialog;
      TextView cancelCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelCloseDialog == null) {
        break missingId;
      }

      id = R.id.check_long_time_close;
      ImageView checkLongTimeClose = ViewBindings.findChildViewById(rootView, id);
      if (checkLongTimeClose == null) {
        break missingId;
      }

      id = R.id.confirm_close_dialog;
      TextView confirmCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (confirmCloseDialog == null) {
        break missingId;
      }

      id = R.id.long_long_time_close_dialog;
      LinearLayout longLongTimeCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (longLongTimeCloseDialog == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // four lookups succeed.
      return new DlgLongTimeCloseBinding((RelativeLayout) rootView, cancelCloseDialog,
          checkLongTimeClose, confirmCloseDialog, longLongTimeCloseDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
