package app.descriptor;

import types.Deserializer;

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
        public Deserializer resolve(Deserializer base, Class<?> subtype) {
            return base.getRawClass() == subtype ? base : new Deserializer(subtype);
        }
    }
}
