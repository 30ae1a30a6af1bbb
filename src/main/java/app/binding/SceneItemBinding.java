/*
 * Binds the item_chang_jing layout, a RelativeLayout root with a scene_image ImageView and a
 * textView TextView. Both inflate overloads pass the new tree to bind, which looks up scene_image
 * and then textView. It builds the object only when both are present, and the first absent one is
 * named in the thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SceneItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView sceneImage;

  @NonNull
  public final TextView textView;

  public SceneItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sceneImage,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.sceneImage = sceneImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only shapes layout parameters, and
    // the add happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chang_jing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.scene_image;
      ImageView sceneImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneImage == null) {
        break missingId;
      }

      id = R.id.textView;
      // The lookup casts to TextView, so a view with this id of an unrelated type throws
      // ClassCastException here.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast even after both
      // children were found.
      return new SceneItemBinding((RelativeLayout) rootView, sceneImage, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
