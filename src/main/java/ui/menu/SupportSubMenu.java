package ui.menu;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;
import androidx.core.internal.view.SupportMenu;

/**
 * Extension for submenu items in menus.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface SupportSubMenu extends SupportMenu, SubMenu {}
