/*
 * Thin wrappers over a game math helper for float and double interpolation, plus squaring.
 */
package app.world;

import net.minecraft.class_3532;

import unnamed.Hook;

public class Interpolator {
    @Hook
    public static float lerp(float a, float b, double delta) {
        // delta is narrowed to float and passed before the endpoints.
        return class_3532.method_16439((float) delta, a, b);
    }

    @Hook
    public static double lerp(double a, double b, double delta) {
        return class_3532.method_16436(delta, a, b);
    }

    @Hook
    public static double square(double x) {
        return x * x;
    }
}
