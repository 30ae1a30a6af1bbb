/*
 * Checks the two template activities. BaseActivity1 moves between its first and second fragments
 * and shows a snackbar from its floating button. MainActivity opens each drawer item's screen with
 * its own text. After each click the main looper is idled, so that the navigation and fragment
 * changes are done before the destination or text is read.
 */
package com.nordario.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TemplateScreensTest {

    @Test
    public void theFirstAndSecondScreensLeadToEachOtherAndTheFabShowsItsSnackbar() {
        BaseActivity1 activity = Robolectric.buildActivity(BaseActivity1.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_base);
        // The graph starts at FirstFragment, and the button on each screen leads to the other.
        assertEquals(R.id.FirstFragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.button_first).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.SecondFragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.button_second).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.FirstFragment, nav.getCurrentDestination().getId());

        // The snackbar's text view can be found by its Material id only after the looper has run
        // the show.
        activity.binding.fab.performClick();
        ShadowLooper.idleMainLooper();
        TextView snackbarText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbarText);
        assertEquals("Replace with your own action", snackbarText.getText().toString());
    }

    @Test
    public void eachDrawerItemOpensItsScreenWithItsText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
        assertEquals("This is the home screen", ((TextView) activity.findViewById(R.id.text_home)).getText().toString());
        // performIdentifierAction calls the drawer menu's listener, as a tap on the item would.
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_gallery, nav.getCurrentDestination().getId());
        assertEquals("This is the gallery screen", ((TextView) activity.findViewById(R.id.text_gallery)).getText().toString());
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_slideshow, 0);
        ShadowLooper.idleMainLooper();
        // Only the screen's text is checked here, not the destination id.
        assertEquals("This is the slideshow screen", ((TextView) activity.findViewById(R.id.text_slideshow)).getText().toString());
    }
}
