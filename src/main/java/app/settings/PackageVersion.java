/*
 * Exposes VERSION, a Version built as major 1, minor 0, patch 0.
 */
package app.settings;

public class PackageVersion {
    public static Version VERSION = new Version(1, 0, 0);
}
