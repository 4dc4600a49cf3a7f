package app.json.core;

import unnamed.Hook;

public interface Interpolator<T> {
    @Hook
    Object lerp(Object t, Object t2, double d);
}
