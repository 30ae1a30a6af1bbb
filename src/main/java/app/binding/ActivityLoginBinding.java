/*
 * Gives typed access to the views of the activity_login layout, whose root is a ConstraintLayout
 * holding eighteen required views: image views, text views, linear layouts, a RelativeLayout, an
 * EditText and a FocusPhoneCode. Creation runs one way: inflate builds the tree, bind resolves
 * each id in the order the fields are declared, and only a complete set reaches the constructor.
 * The fields are final, so they keep pointing at the same view objects for the life of the
 * binding. A layout missing any id makes bind throw instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordario.edu.R;
import com.nordario.edu.ui.phonecode.FocusPhoneCode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final TextView check2;

  @NonNull
  public final TextView getPhoneCodeBt;

  @NonNull
  public final TextView lastStep;

  @NonNull
  public final LinearLayout numberDengLuLayout;

  @NonNull
  public final LinearLayout phoneCodeLayout;

  /**
   * Declared as FocusPhoneCode, so the view carrying phone_code_view in the layout must be of that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final FocusPhoneCode phoneCodeView;

  @NonNull
  public final LinearLayout phoneInputLayout;

  @NonNull
  public final EditText phoneInputView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView retryLoginButton;

  @NonNull
  public final TextView sendCodeAddress;

  @NonNull
  public final TextView serviceProtocol;

  @NonNull
  public final TextView verifyCodeTime;

  @NonNull
  public final LinearLayout xieYiLayout;

  public ActivityLoginBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull ImageView backButton2, @NonNull RelativeLayout backgroundView,
      @NonNull ImageView check1, @NonNull TextView check2, @NonNull TextView getPhoneCodeBt,
      @NonNull TextView lastStep, @NonNull LinearLayout numberDengLuLayout,
      @NonNull LinearLayout phoneCodeLayout, @NonNull FocusPhoneCode phoneCodeView,
      @NonNull LinearLayout phoneInputLayout, @NonNull EditText phoneInputView,
      @NonNull TextView privacyPolicy, @NonNull TextView retryLoginButton,
      @NonNull TextView sendCodeAddress, @NonNull TextView serviceProtocol,
      @NonNull TextView verifyCodeTime, @NonNull LinearLayout xieYiLayout) {
    this.root = root;
    this.backButton = backButton;
    this.backButton2 = backButton2;
    this.backgroundView = backgroundView;
    this.check1 = check1;
    this.check2 = check2;
    this.getPhoneCodeBt = getPhoneCodeBt;
    this.lastStep = lastStep;
    this.numberDengLuLayout = numberDengLuLayout;
    this.phoneCodeLayout = phoneCodeLayout;
    this.phoneCodeView = phoneCodeView;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneInputView = phoneInputView;
    this.privacyPolicy = privacyPolicy;
    this.retryLoginButton = retryLoginButton;
    this.sendCodeAddress = sendCodeAddress;
    this.serviceProtocol = serviceProtocol;
    this.verifyCodeTime = verifyCodeTime;
    this.xieYiLayout = xieYiLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, so callers can use ConstraintLayout
    // methods without a cast.
    return root;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no parent to be resolved against, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root, which bind needs. When
    // attachToParent is true the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With eighteen lookups, the failing one is whichever breaks first. A layout lacking both
    // back_button_2 and xie_yi_layout reports back_button_2, since id was last set to it.
    missingId: {
      id = R.id.back_button;
      // Searches rootView's descendants; a view found under this id but of a class other than
      // ImageView fails the assignment with ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_2;
      ImageView backButton2 = ViewBindings.findChildViewById(rootView, id);
      if (backButton2 == null) {
        break missingId;
      }

      id = R.id.background_view;
      RelativeLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.check_1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_2;
      TextView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.get_phone_code_bt;
      TextView getPhoneCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (getPhoneCodeBt == null) {
        break missingId;
      }

      id = R.id.last_step;
      TextView lastStep = ViewBindings.findChildViewById(rootView, id);
      if (lastStep == null) {
        break missingId;
      }

      id = R.id.number_deng_lu_layout;
      LinearLayout numberDengLuLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberDengLuLayout == null) {
        break missingId;
      }

      id = R.id.phone_code_layout;
      LinearLayout phoneCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeLayout == null) {
        break missingId;
      }

      id = R.id.phone_code_view;
      FocusPhoneCode phoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeView == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      LinearLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_input_view;
      EditText phoneInputView = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputView == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.retry_login_button;
      TextView retryLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (retryLoginButton == null) {
        break missingId;
      }

      id = R.id.send_code_address;
      TextView sendCodeAddress = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAddress == null) {
        break missingId;
      }

      id = R.id.service_protocol;
      TextView serviceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocol == null) {
        break missingId;
      }

      id = R.id.verify_code_time;
      TextView verifyCodeTime = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTime == null) {
        break missingId;
      }

      id = R.id.xie_yi_layout;
      LinearLayout xieYiLayout = ViewBindings.findChildViewById(rootView, id);
      if (xieYiLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass. The root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, backButton, backButton2,
          backgroundView, check1, check2, getPhoneCodeBt, lastStep, numberDengLuLayout,
          phoneCodeLayout, phoneCodeView, phoneInputLayout, phoneInputView, privacyPolicy,
          retryLoginButton, sendCodeAddress, serviceProtocol, verifyCodeTime, xieYiLayout);
    }
    // getResourceName yields the full package:type/entry form of the failed id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
