/*
 * Wraps the custom_switch_other layout, whose RelativeLayout root contains a RelativeLayout with
 * ID container_other. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming the ID when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordario.edu.R;

public final class CustomSwitchOtherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout otherContainer;

  public CustomSwitchOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout otherContainer) {
    this.rootView = rootView;
    this.otherContainer = otherContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitchOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // view handed to bind is the inflated layout's own root and not the parent.
    View root = inflater.inflate(R.layout.custom_switch_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitchOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_other;
      RelativeLayout otherContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherContainer == null) {
        break missingId;
      }

      // Reached only when the container lookup succeeded; a root of any class other than
      // RelativeLayout makes this cast throw ClassCastException.
      return new CustomSwitchOtherBinding((RelativeLayout) rootView, otherContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
