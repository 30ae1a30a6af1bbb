/*
 * Gives typed access to the views of the activity_home layout: a LinearLayout root holding
 * thirteen required child views, namely layouts, two RecyclerViews, text and image views, a
 * ScrollView and a ListViewForScrollView. The inflate overloads build the view tree and hand its
 * root to bind, which resolves every id in a fixed order and only then calls the constructor. A
 * binding therefore exists only with every field set. If any id is absent, bind throws a
 * NullPointerException naming the first missing one, and no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordario.edu.R;
import com.nordario.edu.view.ListViewForScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * This is the same object as the view given to bind, typed as the layout's root class, and
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout badLayout;

  @NonNull
  public final TextView badRetryButton;

  @NonNull
  public final RecyclerView changJingList;

  @NonNull
  public final LinearLayout emptyContentLayout;

  @NonNull
  public final RecyclerView fenLeiList;

  @NonNull
  public final LinearLayout goodLayout;

  @NonNull
  public final TextView idNote1;

  @NonNull
  public final TextView idNote2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView settingEnter;

  @NonNull
  public final LinearLayout startFirstUp;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ListViewForScrollView userHistory;

  public ActivityHomeBinding(@NonNull LinearLayout root, @NonNull LinearLayout badLayout,
      @NonNull TextView badRetryButton, @NonNull RecyclerView changJingList,
      @NonNull LinearLayout emptyContentLayout, @NonNull RecyclerView fenLeiList,
      @NonNull LinearLayout goodLayout, @NonNull TextView idNote1, @NonNull TextView idNote2,
      @NonNull ScrollView scrollView, @NonNull ImageView settingEnter,
      @NonNull LinearLayout startFirstUp, @NonNull RelativeLayout titleLayout,
      @NonNull ListViewForScrollView userHistory) {
    this.root = root;
    this.badLayout = badLayout;
    this.badRetryButton = badRetryButton;
    this.changJingList = changJingList;
    this.emptyContentLayout = emptyContentLayout;
    this.fenLeiList = fenLeiList;
    this.goodLayout = goodLayout;
    this.idNote1 = idNote1;
    this.idNote2 = idNote2;
    this.scrollView = scrollView;
    this.settingEnter = settingEnter;
    this.startFirstUp = startFirstUp;
    this.titleLayout = titleLayout;
    this.userHistory = userHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any parent, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root gets layout params that suit it, but
    // attachToRoot stays false so the call returns the layout root itself. The explicit addView
    // then attaches it only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so whichever check breaks out leaves behind exactly
    // the id that failed. For example, with both good_layout and user_history absent, only
    // good_layout is reported, because it is checked earlier.
    missingId: {
      id = R.id.bad_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the local's declared type, so a view with this id but of another class fails with
      // ClassCastException.
      LinearLayout badLayout = ViewBindings.findChildViewById(rootView, id);
      if (badLayout == null) {
        break missingId;
      }

      id = R.id.bad_retry_button;
      TextView badRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (badRetryButton == null) {
        break missingId;
      }

      id = R.id.chang_jing_list;
      RecyclerView changJingList = ViewBindings.findChildViewById(rootView, id);
      if (changJingList == null) {
        break missingId;
      }

      id = R.id.empty_content_layout;
      LinearLayout emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }

      id = R.id.fen_lei_list;
      RecyclerView fenLeiList = ViewBindings.findChildViewById(rootView, id);
      if (fenLeiList == null) {
        break missingId;
      }

      id = R.id.good_layout;
      LinearLayout goodLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodLayout == null) {
        break missingId;
      }

      id = R.id.id_note_1;
      TextView idNote1 = ViewBindings.findChildViewById(rootView, id);
      if (idNote1 == null) {
        break missingId;
      }

      id = R.id.id_note_2;
      TextView idNote2 = ViewBindings.findChildViewById(rootView, id);
      if (idNote2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting_enter;
      ImageView settingEnter = ViewBindings.findChildViewById(rootView, id);
      if (settingEnter == null) {
        break missingId;
      }

      id = R.id.start_first_up;
      LinearLayout startFirstUp = ViewBindings.findChildViewById(rootView, id);
      if (startFirstUp == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.user_history;
      ListViewForScrollView userHistory = ViewBindings.findChildViewById(rootView, id);
      if (userHistory == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // after all children were found.
      return new ActivityHomeBinding((LinearLayout) rootView, badLayout, badRetryButton,
          changJingList, emptyContentLayout, fenLeiList, goodLayout, idNote1, idNote2, scrollView,
          settingEnter, startFirstUp, titleLayout, userHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
