/*
 * Runs under Robolectric to check the elevation overlay in a dark Material theme: surfaces turn
 * lighter as elevation grows, a view's parents add their elevation, and ElevationHelper sets a
 * view's state animator and outline provider.
 */
package ui.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import app.elevation.ElevationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElevationTest {

    /**
     * Theme_MaterialComponents is the dark Material Components theme; the expectations below rely
     * on the overlay being enabled under it.
     */
    private final Context dark = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents);

    @Test
    public void darkThemeSurfacesLightenWithElevation() {
        ElevationOverlayProvider provider = new ElevationOverlayProvider(dark);
        assertTrue(provider.isEnabled());
        int surface = provider.getSurfaceColor();
        // At zero elevation the composite must equal the plain surface colour.
        assertEquals(surface, provider.compositeSurfaceOverlay(0f));
        int raised = provider.compositeSurfaceOverlay(24f);
        assertNotEquals(surface, raised);
        // A higher red channel shows the overlay made the colour lighter at 24.
        assertTrue(Color.red(raised) > Color.red(surface));
        // A colour other than the surface is left alone.
        assertEquals(Color.RED, provider.compositeOverlayIfEnabled(Color.RED, 24f));
    }

    @Test
    public void parentElevationAddsUp() {
        FrameLayout parent = new FrameLayout(dark);
        parent.setElevation(4f);
        View child = new View(dark);
        parent.addView(child);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(dark);
        assertEquals(4f, provider.getParentAbsoluteElevation(child), 0f);
        // The child's own 2 plus the parent's 4 must give the same colour as 6 alone.
        assertEquals(provider.compositeSurfaceOverlay(6f),
                provider.compositeSurfaceOverlayWithViewElevation(2f, child));
    }

    @Test
    public void helperGivesViewsAStateAnimator() {
        View view = new View(dark);
        ElevationHelper.setStateElevation(view, 8f);
        assertNotNull(view.getStateListAnimator());
        ElevationHelper.setBoundsOutlineProvider(view);
        assertEquals(android.view.ViewOutlineProvider.BOUNDS, view.getOutlineProvider());
    }
}
