/*
 * Gives typed access to the views of the focus_phone_code layout: a RelativeLayout root, four
 * EditText code boxes, a LinearLayout and four plain views stored as underline1 to underline4.
 * inflate builds the tree, bind resolves the nine ids in a fixed order, and the constructor runs
 * only once every one was found. Otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FocusPhoneCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final LinearLayout llCode;

  /**
   * Typed only as View, so any view class with id v1 satisfies bind. The underline fields take ids
   * v1 to v4, not ids named after the fields.
   */
  @NonNull
  public final View underline1;

  @NonNull
  public final View underline2;

  @NonNull
  public final View underline3;

  @NonNull
  public final View underline4;

  public FocusPhoneCodeBinding(@NonNull RelativeLayout root, @NonNull EditText etCode1,
      @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4,
      @NonNull LinearLayout llCode, @NonNull View underline1, @NonNull View underline2,
      @NonNull View underline3, @NonNull View underline4) {
    this.root = root;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.llCode = llCode;
    this.underline1 = underline1;
    this.underline2 = underline2;
    this.underline3 = underline3;
    this.underline4 = underline4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FocusPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false, so inflate
    // returns the root for bind. Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.focus_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusPhoneCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error: with et_code3 and v2 both missing, et_code3 is reported
    // because it is checked first and id still holds it at the break.
    missingId: {
      id = R.id.et_code1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      // Field names and ids diverge here: underline1 comes from R.id.v1, and so on through v4.
      // Renaming an id in the layout means changing these lines, not the field names.
      id = R.id.v1;
      View underline1 = ViewBindings.findChildViewById(rootView, id);
      if (underline1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View underline2 = ViewBindings.findChildViewById(rootView, id);
      if (underline2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View underline3 = ViewBindings.findChildViewById(rootView, id);
      if (underline3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View underline4 = ViewBindings.findChildViewById(rootView, id);
      if (underline4 == null) {
        break missingId;
      }

      // Arguments go in field order; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new FocusPhoneCodeBinding((RelativeLayout) rootView, etCode1, etCode2, etCode3,
          etCode4, llCode, underline1, underline2, underline3, underline4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
