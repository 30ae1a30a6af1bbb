/*
 * Binds the activity_talk layout: a RelativeLayout root with nineteen child views, among them a
 * RecyclerView, two Switches, an EditText, several LinearLayout sections and ImageView controls.
 * inflate builds the tree and passes it to bind, which looks up each of the nineteen ids in a
 * fixed order. It stops at the first absent one with a NullPointerException naming it, and
 * otherwise passes every view to the constructor. The resulting object only holds references and
 * sets no listeners, adapters or state on the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TalkBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is distinct from activityRoot, which is a child
   * LinearLayout found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout changeView;

  @NonNull
  public final LinearLayout exampleView;

  @NonNull
  public final LinearLayout hideTextView;

  @NonNull
  public final LinearLayout loginNoteLayout;

  @NonNull
  public final RelativeLayout moreLayout;

  /**
   * Declared as a TextView, so the view under record_voice_button is used only through TextView
   * methods here.
   */
  @NonNull
  public final TextView recordVoiceButton;

  @NonNull
  public final LinearLayout sTitleLayout;

  @NonNull
  public final ImageView sendView;

  /**
   * This is android.widget.Switch, and the view under switch_hide must be that type or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final Switch switchHide;

  @NonNull
  public final Switch switchJiuCuo;

  @NonNull
  public final ImageView talkAndInputSwitch;

  @NonNull
  public final ImageView talkMoreView;

  /**
   * Only the reference is stored; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView talkRecordListView;

  @NonNull
  public final TextView talkTitle;

  @NonNull
  public final TextView talkTopLoginButton;

  @NonNull
  public final EditText textInputView;

  @NonNull
  public final LinearLayout topicView;

  /**
   * Twenty arguments are bound by position. Several share a type, such as the seven LinearLayouts
   * and four ImageViews, so swapped arguments compile and mis-assign views.
   */
  public TalkBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout activityRoot,
      @NonNull ImageView backButton, @NonNull LinearLayout changeView,
      @NonNull LinearLayout exampleView, @NonNull LinearLayout hideTextView,
      @NonNull LinearLayout loginNoteLayout, @NonNull RelativeLayout moreLayout,
      @NonNull TextView recordVoiceButton, @NonNull LinearLayout sTitleLayout,
      @NonNull ImageView sendView, @NonNull Switch switchHide, @NonNull Switch switchJiuCuo,
      @NonNull ImageView talkAndInputSwitch, @NonNull ImageView talkMoreView,
      @NonNull RecyclerView talkRecordListView, @NonNull TextView talkTitle,
      @NonNull TextView talkTopLoginButton, @NonNull EditText textInputView,
      @NonNull LinearLayout topicView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.backButton = backButton;
    this.changeView = changeView;
    this.exampleView = exampleView;
    this.hideTextView = hideTextView;
    this.loginNoteLayout = loginNoteLayout;
    this.moreLayout = moreLayout;
    this.recordVoiceButton = recordVoiceButton;
    this.sTitleLayout = sTitleLayout;
    this.sendView = sendView;
    this.switchHide = switchHide;
    this.switchJiuCuo = switchJiuCuo;
    this.talkAndInputSwitch = talkAndInputSwitch;
    this.talkMoreView = talkMoreView;
    this.talkRecordListView = talkRecordListView;
    this.talkTitle = talkTitle;
    this.talkTopLoginButton = talkTopLoginButton;
    this.textInputView = textInputView;
    this.topicView = topicView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only. addView in the branch below attaches the root
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.activityRoot;
      // activityRoot must be a view inside the tree below rootView; it is a separate view from
      // rootView itself.
      LinearLayout activityRoot = ViewBindings.findChildViewById(rootView, id);
      if (activityRoot == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_view;
      LinearLayout changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.example_view;
      LinearLayout exampleView = ViewBindings.findChildViewById(rootView, id);
      if (exampleView == null) {
        break missingId;
      }

      id = R.id.hide_text_view;
      LinearLayout hideTextView = ViewBindings.findChildViewById(rootView, id);
      if (hideTextView == null) {
        break missingId;
      }

      id = R.id.login_note_layout;
      LinearLayout loginNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginNoteLayout == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.record_voice_button;
      TextView recordVoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceButton == null) {
        break missingId;
      }

      // s_title_layout is the same id constant SettingBinding reads. The lookup is confined to
      // this rootView, so the two layouts do not interfere as long as each tree holds one such
      // view.
      id = R.id.s_title_layout;
      LinearLayout sTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sTitleLayout == null) {
        break missingId;
      }

      id = R.id.send_view;
      ImageView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.switch_hide;
      Switch switchHide = ViewBindings.findChildViewById(rootView, id);
      if (switchHide == null) {
        break missingId;
      }

      // switch_jiu_cuo is checked after switch_hide, so if both are missing, only switch_hide is
      // named.
      id = R.id.switch_jiu_cuo;
      Switch switchJiuCuo = ViewBindings.findChildViewById(rootView, id);
      if (switchJiuCuo == null) {
        break missingId;
      }

      id = R.id.talk_and_input_switch;
      ImageView talkAndInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (talkAndInputSwitch == null) {
        break missingId;
      }

      id = R.id.talk_more_view;
      ImageView talkMoreView = ViewBindings.findChildViewById(rootView, id);
      if (talkMoreView == null) {
        break missingId;
      }

      id = R.id.talk_record_list_view;
      // The lookup casts to RecyclerView, so a view of another type under this id fails with
      // ClassCastException, not the missing-view error.
      RecyclerView talkRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (talkRecordListView == null) {
        break missingId;
      }

      id = R.id.talk_title;
      TextView talkTitle = ViewBindings.findChildViewById(rootView, id);
      if (talkTitle == null) {
        break missingId;
      }

      id = R.id.talk_top_login_button;
      TextView talkTopLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (talkTopLoginButton == null) {
        break missingId;
      }

      id = R.id.text_input_view;
      EditText textInputView = ViewBindings.findChildViewById(rootView, id);
      if (textInputView == null) {
        break missingId;
      }

      id = R.id.topic_view;
      LinearLayout topicView = ViewBindings.findChildViewById(rootView, id);
      if (topicView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The RelativeLayout cast on the root runs
      // last, so a wrong root type is reported only when every child exists.
      return new TalkBinding((RelativeLayout) rootView, activityRoot, backButton, changeView,
          exampleView, hideTextView, loginNoteLayout, moreLayout, recordVoiceButton, sTitleLayout,
          sendView, switchHide, switchJiuCuo, talkAndInputSwitch, talkMoreView, talkRecordListView,
          talkTitle, talkTopLoginButton, textInputView, topicView);
    }
    // Example: with text_input_view absent, the seventeen lookups before it succeed, id holds
    // R.id.text_input_view at the break, and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
