package geometry;

public final class FloatMath {

    public static final float EPSILON = 1e-4f;

    /**
     * Largest distance from (x, y) to the four corners of the box with x in {left, right} and y in
     * {top, bottom}.
     */
    public static float maxDistance(float x, float y, float left, float top, float right, float bottom) {
        return max(distance(x, y, left, top), distance(x, y, right, top), distance(x, y, right, bottom), distance(x, y, left, bottom));
    }


    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.hypot(dx, dy);
    }


    /**
     * Example: (-7, 3) truncates to -2; the signs differ and -6 != -7, so floor is -3 and the
     * result is -7 + 9 = 2.
     */
    public static float floorModFloat(float i, int j) {
        // Truncated quotient, moved one step down when the signs differ and the division is not exact
        int floor = (int) (i / j);
        if (j * Math.signum(i) < 0.0f && floor * j != i) {
            floor -= 1;
        }
        return i - (j * floor);
    }


    /**
     * i / j is already truncated integer division. The sign check turns it into a floor: (-7, 3)
     * gives 2. j == 0 throws ArithmeticException.
     */
    public static int floorMod(int i, int j) {
        int floor = (int) Math.floor((double) (i / j));
        if (j * floor != i && ((i ^ j) < 0)) {
            floor--;
        }
        return i - (floor * j);
    }


    /**
     * True when x is at most threshold below y, e.g. (1, 1.5, 0.5) is true.
     */
    public static boolean isWithinReach(float x, float y, float threshold) {
        return x + threshold >= y;
    }


    /**
     * t = 0 gives a and t = 1 gives b. t outside [0, 1] extrapolates: (2, 6, 0.25) gives 3.
     */
    public static float lerp(float a, float b, float t) {
        return ((1.0f - t) * a) + (b * t);
    }


    public static float max(float a1, float a2, float a3, float a4) {
        float max_candidate = a1 > a2 ? a1 : a2;
        max_candidate = max_candidate > a3 ? max_candidate : a3;
        max_candidate = max_candidate > a4 ? max_candidate : a4;
        return max_candidate;
    }
}
