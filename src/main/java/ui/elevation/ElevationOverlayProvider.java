/*
 * Computes a tint for elevated surfaces by blending a theme overlay color over a background. The
 * blend strength rises logarithmically with elevation in dp. The theme values are resolved once in
 * the constructor and kept in final fields. Every compositing path ends in compositeOverlay. The
 * "IfEnabled" variants pass through only when overlays are enabled and the color is the theme
 * surface. The "ViewElevation" variants first add the parent view's absolute elevation to the
 * child's.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.internal.ViewUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.color.MaterialColors;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Provides support for applying a color "overlay" on surfaces with backgrounds. The alpha intensity
 * of the overlay varies with the elevation, allowing the elevated surface to have a tinted
 * background.
 */
public class ElevationOverlayProvider {

  /**
   * Terms of the overlay percentage: 4.5 × ln(1 + dp) + 2.
   */
  public static final float LOG_MULTIPLIER = 4.5f;
  public static final float LOG_OFFSET = 2.0f;

  /**
   * 0.02 × 255 = 5.1, which rounds to 5 out of 255.
   */
  public static final int ACCENT_OVERLAY_ALPHA =
      (int) Math.round(.02f * 255); // Use 2% the value 255

  /** Whether elevation overlays are applied. */
  public final boolean enabled;

  /** The theme's surface color. */
  @ColorInt public final int surfaceColor;

  /**
   * Blended at an elevation-dependent strength, while accentColor is always blended at
   * ACCENT_OVERLAY_ALPHA.
   */
  @ColorInt public final int themeElevationOverlayColor;
  @ColorInt public final int accentColor;
  /**
   * Pixels per dp, used to turn elevation in pixels into dp.
   */
  public final float displayDensity;

  /**
   * Missing theme attributes fall back to disabled and color 0, which is transparent black.
   */
  public ElevationOverlayProvider(@NonNull Context context) {
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  /**
   * Takes the values directly, so no Context or theme is needed.
   */
  public ElevationOverlayProvider(
      boolean enabled,
      @ColorInt int themeElevationOverlayColor,
      @ColorInt int themeElevationOverlayAccentColor,
      @ColorInt int surfaceColor,
      float displayDensity) {
    this.enabled = enabled;
    this.themeElevationOverlayColor = themeElevationOverlayColor;
    this.accentColor = themeElevationOverlayAccentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  /**
   * Returns whether elevation overlays are enabled. When they are disabled, {@link
   * #compositeOverlayIfEnabled(int, float)} returns the given color unchanged.
   *
   * @return A boolean indicating if elevation overlays are enabled or disabled.
   */
  public boolean isEnabled() {
    return enabled;
  }

  public float calculateOverlayAlphaFraction(float elevation) {
    // A zero or negative density or elevation gives no overlay and avoids dividing by zero.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0f;
    }

    // Calculate the opacity fraction for the overlay.
    float elevationDp = elevation / displayDensity;
    // Example: density 2 and elevation 8px give 4dp. Then log1p(4) ≈ 1.609, 4.5 × 1.609 + 2 ≈
    // 9.24, and the fraction is about 0.0924. The cap at 1.0 is reached only at astronomically
    // large elevations.
    float elevationDpFraction = (LOG_MULTIPLIER * (float) Math.log1p(elevationDp) + LOG_OFFSET);
    return Math.min(elevationDpFraction / 100f, 1.0f);
  }

  public int calculateOverlayAlpha(float elevation) {
    // Continuing the example, 0.0924 × 255 ≈ 23.6, which rounds to 24.
    return Math.round(calculateOverlayAlphaFraction(elevation) * 255f);
  }

  /**
   * Applies an alpha overlay that is dependent on the elevation of the surface. Returns a color
   * composited.
   *
   * @param backgroundColor The color that is being applied with an alpha intensity to the
   *     surface's background.
   * @param elevation The elevation value to create the overlay color and alpha intensity for the
   *     overlay.
   * @return The composited color of the original color with the overlay color at an alpha
   *     percentage.
   */
  @ColorInt
  public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
    // Runs for any color, whether or not overlays are enabled.
    float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);

    // Layering is done on an opaque copy, and the original alpha is put back at the end.
    backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int compositeOverlayColor =
        MaterialColors.layer(backgroundColor, themeElevationOverlayColor, overlayAlphaFraction);

    // Use a higher accent intensity on the overlay color
    if (overlayAlphaFraction > 0 && accentColor != Color.TRANSPARENT) {
      compositeOverlayColor =
          MaterialColors.layer(compositeOverlayColor, ColorUtils.setAlphaComponent(accentColor, ACCENT_OVERLAY_ALPHA));
    }

    // The operations above assume that the base background is opaque. Therefore preserve the
    // backgrounds alpha value.
    return ColorUtils.setAlphaComponent(compositeOverlayColor, backgroundAlpha);
  }

  /**
   * Applies an alpha overlay that is dependent on the elevation of the surface and child view, with
   * respect to the parent view elevation. Returns a color composited.
   *
   * @see #compositeOverlay(int, float)
   * @see #getParentAbsoluteElevation(View)
   * @param backgroundColor The color that is being applied with an alpha intensity to the
   *     surface's background.
   * @param childElevation The child view's relative elevation value to create the overlay color and
   *     alpha intensity for the overlay.
   * @param parentView The view's parent view which is used to determine the elevation the view is
   *     placed on.
   * @return The composited color of the original color with the overlay color at an alpha
   *     percentage.
   */
  @ColorInt
  public int compositeOverlayWithViewElevation(
      @ColorInt int backgroundColor, float childElevation, @NonNull View parentView) {
    // Example: a child at 2px inside a parent at 6px is tinted as 8px.
    float parentAbsoluteElevation = getParentAbsoluteElevation(parentView);
    float absoluteElevation = childElevation + parentAbsoluteElevation;
    return compositeOverlay(backgroundColor, absoluteElevation);
  }

  /**
   * Applies an alpha overlay that is dependent on the elevation of the surface only if the overlay
   * feature is enabled and the color is the surface color; otherwise, the original {@code
   * backgroundColor} parameter will be returned.
   *
   * @see #compositeOverlay(int, float)
   */
  @ColorInt
  public int compositeOverlayIfEnabled(@ColorInt int backgroundColor, float elevation) {
    // Colors other than the surface, ignoring alpha, are returned untouched.
    if (enabled && isSurfaceColor(backgroundColor)) {
      return compositeOverlay(backgroundColor, elevation);
    }
    return backgroundColor;
  }

  /**
   * Applies an alpha overlay that is dependent on the elevation of the surface and child view, with
   * respect to the parent view elevation, only if the overlay feature is enabled; otherwise, the
   * original {@code backgroundColor} parameter will be returned.
   *
   * @see #compositeOverlay(int, float)
   * @see #getParentAbsoluteElevation(View)
   */
  @ColorInt
  public int compositeOverlayIfEnabledWithViewElevation(
      @ColorInt int backgroundColor, float childElevation, @NonNull View parentView) {
    float parentAbsoluteElevation = getParentAbsoluteElevation(parentView);
    float absoluteElevation = childElevation + parentAbsoluteElevation;
    return compositeOverlayIfEnabled(backgroundColor, absoluteElevation);
  }

  /**
   * Applies an alpha overlay to the surface that is dependent on the elevation. Returns the surface
   * color composited if the overlay feature is enabled.
   *
   * @param elevation The elevation value to create the overlay color and alpha intensity for the
   *     overlay.
   * @return The composited color of the original color with the overlay color at an alpha
   *     percentage.
   */
  @ColorInt
  public int compositeSurfaceOverlay(float elevation) {
    // Yields the plain surface color when overlays are disabled.
    return compositeOverlayIfEnabled(surfaceColor, elevation);
  }

  /**
   * Applies an alpha overlay to the surface that is dependent on the elevation of the surface and
   * child view, with respect to the parent view elevation, only if the overlay feature is enabled.
   *
   * @see #compositeOverlay(int, float)
   * @see #getParentAbsoluteElevation(View)
   * @param childElevation The child view's relative elevation value to create the overlay color and
   *     alpha intensity for the overlay.
   * @param parentView The view's parent view which is used to determine the elevation the view is
   *     placed on.
   * @return The composited color of the original color with the overlay color at an alpha
   *     percentage.
   */
  @ColorInt
  public int compositeSurfaceOverlayWithViewElevation(
      float childElevation, @NonNull View parentView) {
    // Same parent-elevation sum as above, applied to the theme surface color.
    float parentAbsoluteElevation = getParentAbsoluteElevation(parentView);
    float absoluteElevation = childElevation + parentAbsoluteElevation;
    return compositeSurfaceOverlay(absoluteElevation);
  }

  /**
   * Checks if the {@code backgroundColor} is the intended surface color without any opacity
   * applied.
   *
   * @param backgroundColor The color to test.
   * @return A boolean indicating if the {@code backgroundColor} is the surface color; false
   *     otherwise.
   */
  public final boolean isSurfaceColor(@ColorInt int backgroundColor) {
    // Alpha is forced to 255 before comparing, so a translucent copy of the surface still matches.
    // A surfaceColor that is not opaque never matches.
    return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
  }

  @ColorInt
  public int getThemeElevationOverlayColor() {
    return themeElevationOverlayColor;
  }

  @ColorInt
  public int getSurfaceColor() {
    return surfaceColor;
  }

  /** Returns the elevation that the given view is placed on. */
  public float getParentAbsoluteElevation(@NonNull View view) {
    // Delegates to the Material library's ViewUtils.
    return ViewUtils.getParentAbsoluteElevation(view);
  }
}
