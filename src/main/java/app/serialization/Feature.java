package app.serialization;

/**
 * A boolean feature that can be on or off in a set of flags.
 */
public interface Feature {
    boolean isEnabled();

    int getMask();

    boolean matches(int flags);

    int featureIndex();
}
