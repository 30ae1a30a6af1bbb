/*
 * Exposes the fragment_second layout, a NestedScrollView root containing a button_second Button
 * and a textview_second TextView. inflate builds the tree and hands it to bind, which looks up the
 * button first and the text second. If both are missing, the exception names button_second, since
 * the block is left at the first failure.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecondBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView secondText;

  public SecondBinding(@NonNull NestedScrollView rootView, @NonNull Button secondButton,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.secondButton = secondButton;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.button_second;
      // A Button subclass under this id is accepted; a view that is not a Button fails the cast.
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.textview_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Only a NestedScrollView root is accepted here, and another root type ends in
      // ClassCastException even though both children were found.
      return new SecondBinding((NestedScrollView) rootView, secondButton, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
