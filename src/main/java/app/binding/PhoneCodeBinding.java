package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
public final class PhoneCodeBinding implements ViewBinding {
  /**
   * The top-level {@link View} instance.
   */
  @NonNull public final RelativeLayout rootView;

  /**
   * The {@link View} reference of the {@code ID}-{@code et_code} UI element.
   */
  @NonNull public final EditText codeInput;

  /**
   * The {@link View} reference of the {@code ID}-{@code ll_code} UI element.
   */
  @NonNull public final LinearLayout codeLayout;

  /**
   * The {@link View} reference of the {@code ID}-{@code tv_code1} UI element.
   */
  @NonNull public final TextView code1Text;

  /**
   * The {@link View} reference of the {@code ID}-{@code tv_code2} UI element.
   */
  @NonNull public final TextView code2Text;

  /**
   * The {@link View} reference of the {@code ID}-{@code tv_code3} UI element.
   */
  @NonNull public final TextView code3Text;

  /**
   * The {@link View} reference of the {@code ID}-{@code tv_code4} UI element.
   */
  @NonNull public final TextView code4Text;

  /**
   * The {@link View} reference of the {@code ID}-{@code v1} UI element.
   */
  @NonNull public final View divider1;

  /**
   * The {@link View} reference of the {@code ID}-{@code v2} UI element.
   */
  @NonNull public final View divider2;

  /**
   * The {@link View} reference of the {@code ID}-{@code v3} UI element.
   */
  @NonNull public final View divider3;

  /**
   * The {@link View} reference of the {@code ID}-{@code v4} UI element.
   */
  @NonNull public final View divider4;

  /**
   * Arguments are stored as given. bind supplies views found under the root, so every field points
   * into that one inflated tree and none is null.
   */
  public PhoneCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText codeInput,
      @NonNull LinearLayout codeLayout, @NonNull TextView code1Text,
      @NonNull TextView code2Text, @NonNull TextView code3Text, @NonNull TextView code4Text,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.code1Text = code1Text;
    this.code2Text = code2Text;
    this.code3Text = code3Text;
    this.code4Text = code4Text;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; attaching happens only below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this block, and control reaches the return only when all ten
    // views are found. Lookups run in the order shown, so when several views are missing, the
    // first one in that order is the one reported.
    missingId: {
      id = R.id.et_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView code1Text = ViewBindings.findChildViewById(rootView, id);
      if (code1Text == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView code2Text = ViewBindings.findChildViewById(rootView, id);
      if (code2Text == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextView code3Text = ViewBindings.findChildViewById(rootView, id);
      if (code3Text == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextView code4Text = ViewBindings.findChildViewById(rootView, id);
      if (code4Text == null) {
        break missingId;
      }

      id = R.id.v1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new PhoneCodeBinding((RelativeLayout) rootView, codeInput, codeLayout, code1Text,
          code2Text, code3Text, code4Text, divider1, divider2, divider3, divider4);
    }
    // Turns the numeric ID into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
