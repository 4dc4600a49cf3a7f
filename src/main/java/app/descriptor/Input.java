package app.descriptor;

import types.JavaType;

/**
 * Settings types are resolved under.
 */
public class Input {
    public Resolver resolver = new Resolver();

    public Resolver getResolver() {
        return resolver;
    }

    /**
     * Builds type handles.
     */
    public static class Resolver {

        /**
         * The handle of a subtype of the given type.
         */
        public JavaType resolve(JavaType base, Class<?> subtype) {
            return base.getRawClass() == subtype ? base : new JavaType(subtype);
        }
    }
}
