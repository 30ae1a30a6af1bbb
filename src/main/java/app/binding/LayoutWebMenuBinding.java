/*
 * Binds layout_web_menu, a LinearLayout root holding four LinearLayout children that must all
 * exist. inflate creates the tree without attaching it, adds it to the parent when asked, and
 * calls bind. bind looks up id_ll_browser, id_ll_qq, id_ll_refresh and id_ll_share in that order.
 * The first lookup to return null ends the labelled block, and that id's resource name goes into
 * the NullPointerException message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordario.edu.R;

public final class LayoutWebMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names keep the layout ids' id_ll_ prefix in camel case, so id_ll_browser becomes
   * idLlBrowser.
   */
  @NonNull
  public final LinearLayout idLlBrowser;

  @NonNull
  public final LinearLayout idLlQq;

  @NonNull
  public final LinearLayout idLlRefresh;

  @NonNull
  public final LinearLayout idLlShare;

  public LayoutWebMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idLlBrowser,
      @NonNull LinearLayout idLlQq, @NonNull LinearLayout idLlRefresh,
      @NonNull LinearLayout idLlShare) {
    this.rootView = rootView;
    this.idLlBrowser = idLlBrowser;
    this.idLlQq = idLlQq;
    this.idLlRefresh = idLlRefresh;
    this.idLlShare = idLlShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_web_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error.
    int id;
    missingId: {
      id = R.id.id_ll_browser;
      // Lookups search the root's children and their descendants and return the first match in
      // child order, so a repeated id resolves to the earliest branch.
      LinearLayout idLlBrowser = ViewBindings.findChildViewById(rootView, id);
      if (idLlBrowser == null) {
        break missingId;
      }

      id = R.id.id_ll_qq;
      LinearLayout idLlQq = ViewBindings.findChildViewById(rootView, id);
      if (idLlQq == null) {
        break missingId;
      }

      id = R.id.id_ll_refresh;
      LinearLayout idLlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (idLlRefresh == null) {
        break missingId;
      }

      id = R.id.id_ll_share;
      LinearLayout idLlShare = ViewBindings.findChildViewById(rootView, id);
      if (idLlShare == null) {
        break missingId;
      }

      return new LayoutWebMenuBinding((LinearLayout) rootView, idLlBrowser, idLlQq, idLlRefresh,
          idLlShare);
    }
    // id still holds the failed lookup's value, for example R.id.id_ll_refresh when the first two
    // views were found and the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
