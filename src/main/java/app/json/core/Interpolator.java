/*
 * Contract for blending a start and an end value by a progress amount into an intermediate value.
 */
package app.json.core;

import unnamed.Hook;

public interface Interpolator<T> {
    @Hook
    Object lerp(Object from, Object to, double progress);
}
