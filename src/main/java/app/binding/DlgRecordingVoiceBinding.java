/*
 * Gives typed access to the views of the dlg_recording_voice layout: a RelativeLayout root holding
 * two image views, a nested RelativeLayout and a LottieAnimationView. inflate builds the tree and
 * bind resolves the four ids in order. bind either returns a complete binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DlgRecordingVoiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView animaLayout;

  @NonNull
  public final ImageView dialogInside;

  @NonNull
  public final RelativeLayout dialogOutside;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the recording_anim view must be that
   * class or a subclass.
   */
  @NonNull
  public final LottieAnimationView recordingAnim;

  public DlgRecordingVoiceBinding(@NonNull RelativeLayout root,
      @NonNull ImageView animaLayout, @NonNull ImageView dialogInside,
      @NonNull RelativeLayout dialogOutside, @NonNull LottieAnimationView recordingAnim) {
    this.root = root;
    this.animaLayout = animaLayout;
    this.dialogInside = dialogInside;
    this.dialogOutside = dialogOutside;
    this.recordingAnim = recordingAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DlgRecordingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRecordingVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. With
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dlg_recording_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRecordingVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the failed view. If
    // anima_layout and recording_anim are both absent, anima_layout is reported.
    missingId: {
      id = R.id.anima_layout;
      ImageView animaLayout = ViewBindings.findChildViewById(rootView, id);
      if (animaLayout == null) {
        break missingId;
      }

      id = R.id.dialog_inside;
      ImageView dialogInside = ViewBindings.findChildViewById(rootView, id);
      if (dialogInside == null) {
        break missingId;
      }

      id = R.id.dialog_outside;
      RelativeLayout dialogOutside = ViewBindings.findChildViewById(rootView, id);
      if (dialogOutside == null) {
        break missingId;
      }

      id = R.id.recording_anim;
      LottieAnimationView recordingAnim = ViewBindings.findChildViewById(rootView, id);
      if (recordingAnim == null) {
        break missingId;
      }

      // Besides the four children, the root passed in must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new DlgRecordingVoiceBinding((RelativeLayout) rootView, animaLayout, dialogInside,
          dialogOutside, recordingAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
