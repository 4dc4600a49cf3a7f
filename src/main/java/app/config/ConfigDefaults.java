/*
 * Holds mutable static defaults, a root key built from Key.INSTANCE.of and an integer depth limit,
 * with getRoot returning the current root.
 */
package app.config;

import app.config.path.Key;

import org.jetbrains.annotations.NotNull;

import unnamed.Hook;

/**
 * Default configuration values.
 */
public class ConfigDefaults {
    /** Default root key */
    public static @NotNull Key ROOT = Key.INSTANCE.of("");

    public static int maxDepth = 4;

    @Hook
    public static Key getRoot() {
        return ROOT;
    }
}
