/*
 * Binds the activity_setting layout: a ConstraintLayout root and thirteen child views spread over
 * TextViews, ImageViews, RelativeLayouts and LinearLayouts. inflate creates the tree and passes it
 * to bind, which looks up the thirteen ids one after another in a fixed order and stops at the
 * first absent one. Only when every lookup succeeds does bind call the constructor, so an instance
 * produced by bind has every field set. A partial match yields no object, only a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout deleteAccount;

  @NonNull
  public final TextView idLoginButton;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final LinearLayout sTitleLayout;

  @NonNull
  public final ImageView touXiang;

  @NonNull
  public final TextView tuiChuTv;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final RelativeLayout version;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final RelativeLayout xieYi;

  @NonNull
  public final RelativeLayout zhengCe;

  /**
   * Arguments are matched by position. Five are TextViews and four are RelativeLayouts, so
   * swapping two of the same type compiles and puts views in the wrong fields.
   */
  public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountTv,
      @NonNull ImageView backButton, @NonNull RelativeLayout deleteAccount,
      @NonNull TextView idLoginButton, @NonNull TextView idTv, @NonNull LinearLayout sTitleLayout,
      @NonNull ImageView touXiang, @NonNull TextView tuiChuTv, @NonNull LinearLayout userInfo,
      @NonNull RelativeLayout version, @NonNull TextView versionTv, @NonNull RelativeLayout xieYi,
      @NonNull RelativeLayout zhengCe) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.backButton = backButton;
    this.deleteAccount = deleteAccount;
    this.idLoginButton = idLoginButton;
    this.idTv = idTv;
    this.sTitleLayout = sTitleLayout;
    this.touXiang = touXiang;
    this.tuiChuTv = tuiChuTv;
    this.userInfo = userInfo;
    this.version = version;
    this.versionTv = versionTv;
    this.xieYi = xieYi;
    this.zhengCe = zhengCe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters. addView below attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order down to zheng_ce. Reordering them changes which id is reported
      // when several are missing, but not the resulting object.
      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delete_account;
      RelativeLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.id_login_button;
      // id_login_button is read as a TextView, so a Button there still fits, since Button extends
      // TextView; an unrelated view type fails the cast.
      TextView idLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (idLoginButton == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.s_title_layout;
      LinearLayout sTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sTitleLayout == null) {
        break missingId;
      }

      id = R.id.tou_xiang;
      ImageView touXiang = ViewBindings.findChildViewById(rootView, id);
      if (touXiang == null) {
        break missingId;
      }

      id = R.id.tui_chu_tv;
      TextView tuiChuTv = ViewBindings.findChildViewById(rootView, id);
      if (tuiChuTv == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // version binds a RelativeLayout, and version_tv, looked up next, binds a separate TextView;
      // the two are distinct ids and each is required.
      id = R.id.version;
      RelativeLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.xie_yi;
      RelativeLayout xieYi = ViewBindings.findChildViewById(rootView, id);
      if (xieYi == null) {
        break missingId;
      }

      id = R.id.zheng_ce;
      RelativeLayout zhengCe = ViewBindings.findChildViewById(rootView, id);
      if (zhengCe == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so a root of another type is detected only
      // once every child has been found.
      return new SettingBinding((ConstraintLayout) rootView, accountTv, backButton, deleteAccount,
          idLoginButton, idTv, sTitleLayout, touXiang, tuiChuTv, userInfo, version, versionTv, xieYi,
          zhengCe);
    }
    // Example: if xie_yi is absent, the eleven lookups before it succeed, id holds R.id.xie_yi at
    // the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
