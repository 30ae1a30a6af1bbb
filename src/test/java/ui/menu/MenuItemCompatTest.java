/*
 * Checks under Robolectric that MenuItemCompat's setters for content description and tooltip text
 * reach an ActionMenuItem, reading both back from the item.
 */
package ui.menu;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.view.menu.ActionMenuItem;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuItemCompatTest {

    @Test
    public void setsDescriptionAndTooltip() {
        // Arguments are group 0, id 1, category 0, order 0 and title Share.
        ActionMenuItem item = new ActionMenuItem(RuntimeEnvironment.getApplication(), 0, 1, 0, 0, "Share");
        MenuItemCompat.setContentDescription(item, "Share the page");
        MenuItemCompat.setTooltipText(item, "Share it");
        assertEquals("Share the page", item.getContentDescription());
        assertEquals("Share it", item.getTooltipText());
    }
}
