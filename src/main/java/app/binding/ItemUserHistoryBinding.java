/*
 * Binds item_user_history, a RelativeLayout root with two ImageViews and two TextViews that must
 * all be present. Both inflate overloads produce a tree and pass it to bind. bind finds each child
 * by id in the order history_img, history_time, history_title, history_tou_xiang and stops at the
 * first missing one. A failed lookup becomes a NullPointerException carrying that id's resource
 * name; otherwise the four views and the cast root go into the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordario.edu.R;

public final class ItemUserHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView historyImg;

  @NonNull
  public final TextView historyTime;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView historyTouXiang;

  /**
   * Takes the views as given with no null or tree checks; bind is the path that enforces both.
   */
  public ItemUserHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView historyImg,
      @NonNull TextView historyTime, @NonNull TextView historyTitle,
      @NonNull ImageView historyTouXiang) {
    this.rootView = rootView;
    this.historyImg = historyImg;
    this.historyTime = historyTime;
    this.historyTitle = historyTitle;
    this.historyTouXiang = historyTouXiang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true it is added to parent below,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.item_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.history_img;
      ImageView historyImg = ViewBindings.findChildViewById(rootView, id);
      if (historyImg == null) {
        break missingId;
      }

      id = R.id.history_time;
      TextView historyTime = ViewBindings.findChildViewById(rootView, id);
      if (historyTime == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // Last check: if only history_tou_xiang is absent, three views were found but the exception
      // still names history_tou_xiang.
      id = R.id.history_tou_xiang;
      ImageView historyTouXiang = ViewBindings.findChildViewById(rootView, id);
      if (historyTouXiang == null) {
        break missingId;
      }

      return new ItemUserHistoryBinding((RelativeLayout) rootView, historyImg, historyTime,
          historyTitle, historyTouXiang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
