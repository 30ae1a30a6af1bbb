/*
 * Wraps the view tree inflated from authsdk_widget_custom_layout, whose root must be a
 * FrameLayout, so callers reach it through typed fields instead of lookups. Both inflate overloads
 * end in bind, which checks and casts the root. bind performs no child lookups, so rootCopy and
 * rootView hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordario.edu.R;

public final class AuthsdkWidgetCustomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootCopy;

  public AuthsdkWidgetCustomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootCopy) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthsdkWidgetCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthsdkWidgetCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authsdk_widget_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthsdkWidgetCustomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched for: the root itself is reused, so rootCopy == rootView always holds.
    FrameLayout rootCopy = (FrameLayout) rootView;

    return new AuthsdkWidgetCustomBinding((FrameLayout) rootView, rootCopy);
  }
}
