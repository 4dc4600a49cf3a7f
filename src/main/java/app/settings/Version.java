/*
 * A mutable major, minor and patch triple. unknownVersion returns the one shared UNKNOWN object,
 * 0.0.0, rather than a new one.
 */
package app.settings;

public class Version {
    public static Version UNKNOWN = new Version(0, 0, 0);

    public int major;
    public int minor;
    public int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public static Version unknownVersion() {
        return UNKNOWN;
    }
}
