/*
 * Static helpers that set up a view's elevation on API 21 and up. A view can get a state list
 * animator built in code from a target elevation, or one loaded from the stateListAnimator
 * attribute of a style. It can also get an outline that follows its bounds, which gives the shadow
 * drawn for its elevation that shape.
 */
package app.elevation;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class ElevationHelper {

    /**
     * This attribute list has a single entry, so index 0 in the TypedArray below refers to
     * android:stateListAnimator.
     */
    public static final int[] stateListAnimatorAttrs = new int[] {android.R.attr.stateListAnimator};

    public static void setStateElevation(@NonNull View view, float elevation) {
        int animDuration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        // A StateListAnimator runs the first entry whose states match, so the
        // liftable-but-not-lifted entry must come before the plain enabled one. For example, a
        // view that is enabled, liftable and lifted skips the first entry and animates to
        // elevation. A disabled view falls through to the empty set and drops to 0 at once.
        StateListAnimator stateListAnimator = new StateListAnimator();
        // No elevation while enabled and liftable but not lifted
        stateListAnimator.addState(
                new int[] {android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted},
                ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(animDuration));
        // Animate to the given elevation when enabled
        stateListAnimator.addState(
                new int[] {android.R.attr.state_enabled},
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(animDuration));
        // Otherwise drop the elevation at once
        stateListAnimator.addState(
                new int[0], ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(0L));
        view.setStateListAnimator(stateListAnimator);
    }

    public static void loadStateListAnimator(
            @NonNull View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        stateListAnimatorAttrs,
                        defStyleAttr,
                        defStyleRes);
        try {
            // If the attribute is unset, the view's current animator is left alone.
            if (a.hasValue(0)) {
                StateListAnimator stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(context, a.getResourceId(0, 0));
                view.setStateListAnimator(stateListAnimator);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even when loading the animator
            // throws.
            a.recycle();
        }
    }

    public static void setBoundsOutlineProvider(@NonNull View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }
}
