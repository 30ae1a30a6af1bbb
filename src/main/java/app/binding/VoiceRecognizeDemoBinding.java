/*
 * Binds the voicerecognize_demo layout, a LinearLayout holding a file path text, a format Spinner,
 * five Buttons and a second TextView. inflate creates the tree detached, attaches it to parent
 * only when asked, and calls bind. bind searches eight IDs one after another, reusing the single
 * id variable so that the failure path can name whichever lookup came back null. On success it
 * yields a set of final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordario.edu.R;

public final class VoiceRecognizeDemoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filePathText;

  @NonNull
  public final Spinner formatSpinner;

  @NonNull
  public final Button pauseAudioButton;

  @NonNull
  public final Button playAudioButton;

  @NonNull
  public final Button prepareAudioButton;

  @NonNull
  public final Button recognizeButton;

  @NonNull
  public final TextView recognizeText;

  @NonNull
  public final Button startButton;

  /**
   * Five parameters are Button and two are TextView; bind supplies them in the same
   * alphabetical-by-ID order as its lookups, so a reordering here must be mirrored there.
   */
  public VoiceRecognizeDemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filePathText, @NonNull Spinner formatSpinner,
      @NonNull Button pauseAudioButton, @NonNull Button playAudioButton,
      @NonNull Button prepareAudioButton, @NonNull Button recognizeButton,
      @NonNull TextView recognizeText, @NonNull Button startButton) {
    this.rootView = rootView;
    this.filePathText = filePathText;
    this.formatSpinner = formatSpinner;
    this.pauseAudioButton = pauseAudioButton;
    this.playAudioButton = playAudioButton;
    this.prepareAudioButton = prepareAudioButton;
    this.recognizeButton = recognizeButton;
    this.recognizeText = recognizeText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecognizeDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent, and the
    // caller is responsible for placing it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecognizeDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voicerecognize_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecognizeDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filepath;
      TextView filePathText = ViewBindings.findChildViewById(rootView, id);
      if (filePathText == null) {
        break missingId;
      }

      id = R.id.formatspinner;
      // The Spinner is fetched with the same generic call; the assignment compiles through the
      // method's type parameter, and a view of another class at formatspinner would fail there
      // with ClassCastException.
      Spinner formatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (formatSpinner == null) {
        break missingId;
      }

      id = R.id.pause_audio;
      Button pauseAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseAudioButton == null) {
        break missingId;
      }

      id = R.id.play_audio;
      Button playAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (playAudioButton == null) {
        break missingId;
      }

      id = R.id.prepare_audio;
      Button prepareAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (prepareAudioButton == null) {
        break missingId;
      }

      id = R.id.recognizeBtn;
      Button recognizeButton = ViewBindings.findChildViewById(rootView, id);
      if (recognizeButton == null) {
        break missingId;
      }

      id = R.id.shibietext;
      TextView recognizeText = ViewBindings.findChildViewById(rootView, id);
      if (recognizeText == null) {
        break missingId;
      }

      // startBtn1 is checked last, so the exception names it only when all seven earlier views
      // were found.
      id = R.id.startBtn1;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new VoiceRecognizeDemoBinding((LinearLayout) rootView, filePathText, formatSpinner,
          pauseAudioButton, playAudioButton, prepareAudioButton, recognizeButton, recognizeText,
          startButton);
    }
    // No partly built binding escapes: the exception is thrown before the constructor runs, with
    // the resource name appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
