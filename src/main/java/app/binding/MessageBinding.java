/*
 * Gives typed access to the activity_message layout: a RelativeLayout root with an auth_btn
 * Button, an et_number EditText and a phone ImageView. inflate creates the tree and passes it to
 * bind. bind fetches the three children in a fixed order and either returns an instance holding
 * them or throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button authButton;

  @NonNull
  public final EditText numberInput;

  @NonNull
  public final ImageView phoneIcon;

  public MessageBinding(@NonNull RelativeLayout rootView, @NonNull Button authButton,
      @NonNull EditText numberInput, @NonNull ImageView phoneIcon) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.numberInput = numberInput;
    this.phoneIcon = phoneIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by the branch below, not by the inflater, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Order is auth_btn, et_number, phone: if et_number and phone are both absent, id holds
      // et_number at the break, so only that name is reported.
      id = R.id.auth_btn;
      Button authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      return new MessageBinding((RelativeLayout) rootView, authButton, numberInput, phoneIcon);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
