/*
 * A single-constant enum of boolean feature flags, where each constant gets a one-bit mask from
 * its ordinal so flags can be tested against a packed integer.
 */
package app.potion.cooldown;

import app.serialization.Feature;

/**
 * An enumeration of boolean feature-flags.
 * =========================================================================================
 *
 */
public enum FeatureFlag implements Feature {
    BOGUS_FEATURE(false);

    public boolean enabled;
    public int mask;

    public static int defaultIndex = 0;

    FeatureFlag(boolean enabled) {
        this.enabled = enabled;
        // The ordinal sets the bit, so the first constant's mask is 1 and a second would get 2.
        mask = 1 << ordinal();
    }

    @Override
    public boolean isEnabled() { return enabled; }

    @Override
    public int getMask() { return mask; }

    @Override
    public boolean matches(int flags) {
        return 0 != (flags & mask);
    }

    @Override
    public int featureIndex() {
        // This returns 0 for every constant, whatever its ordinal.
        return 0;
    }
}
