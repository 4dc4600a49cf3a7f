package app.world;

import java.io.Closeable;
import java.io.Serializable;
import java.util.Set;

/**
 * Tells which base types are too general to take subtypes from unchecked.
 */
public class PolicyHelper {
    public static PolicyHelper resolver = new PolicyHelper();

    public static Set<Class<?>> RESTRICTED = Set.of(Object.class, Serializable.class, Cloneable.class,
            Comparable.class, Closeable.class, AutoCloseable.class);

    public boolean isRestricted(Class<?> type) {
        return RESTRICTED.contains(type);
    }
}
