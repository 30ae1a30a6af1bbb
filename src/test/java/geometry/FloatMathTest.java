/*
 * Checks FloatMath's floor modulo, distance, interpolation and reach helpers against hand-worked
 * values, comparing floats within FloatMath.EPSILON.
 */
package geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FloatMathTest {

    @Test
    public void floorModulosFollowTheDivisorsSign() {
        // -7 = 3 × (-3) + 2, so the floor modulo is 2 where Java's % gives -1; with divisor -3, 7
        // = (-3) × (-3) - 2 gives -2.
        assertEquals(2, FloatMath.floorMod(-7, 3));
        assertEquals(-2, FloatMath.floorMod(7, -3));
        assertEquals(1, FloatMath.floorMod(7, 3));
        assertEquals(2f, FloatMath.floorModFloat(-7f, 3), FloatMath.EPSILON);
        assertEquals(0f, FloatMath.floorModFloat(-6f, 3), FloatMath.EPSILON);
    }

    @Test
    public void distancesAndInterpolation() {
        assertEquals(5f, FloatMath.distance(0, 0, 3, 4), FloatMath.EPSILON);
        // The farthest corner of the box (0..3, 0..4) from its corner (0, 0)
        assertEquals(5f, FloatMath.maxDistance(0, 0, 0, 0, 3, 4), FloatMath.EPSILON);
        // The expected 3 is 2 + 0.25 × (6 − 2).
        assertEquals(3f, FloatMath.lerp(2, 6, 0.25f), FloatMath.EPSILON);
        assertTrue(FloatMath.isWithinReach(1f, 1.5f, 0.5f));
        assertFalse(FloatMath.isWithinReach(1f, 1.6f, 0.5f));
    }
}
