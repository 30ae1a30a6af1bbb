/*
 * Static helpers that set the content description and tooltip text on a SupportMenuItem. They
 * forward to the item's own setters and return its result, so the calls can be chained.
 */
package ui.menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Helpers for setting texts on a {@link SupportMenuItem}. */
public final class MenuItemCompat {

  /**
   * Sets the content description of the given menu item.
   *
   * @param menuItem The MenuItem which will receive the provided description.
   * @param contentDescription a CharSequence describing the function and meaning of the menu item.
   */
  @NonNull
  public static MenuItem setContentDescription(
      SupportMenuItem menuItem, @Nullable CharSequence contentDescription) {
    // No null check, so menuItem must be non-null. A null description is passed on as is.
    return menuItem.setContentDescription(contentDescription);
  }

  /**
   * Sets the tooltip text of the given menu item.
   *
   * @param menuItem The MenuItem which will receive the provided tooltip text.
   * @param tooltipText a CharSequence containing the tooltip text for the menu item.
   */
  @NonNull
  public static MenuItem setTooltipText(
      SupportMenuItem menuItem, @Nullable CharSequence tooltipText) {
    // Returns the item's own return value unchanged.
    return menuItem.setTooltipText(tooltipText);
  }
}
