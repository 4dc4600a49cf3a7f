/*
 * Holds one shared instance and a version string for the library.
 */
package app.json.core;

import org.jetbrains.annotations.NotNull;

import unnamed.Hook;

public class LibraryInfo {
    @NotNull
    public static LibraryInfo INSTANCE = new LibraryInfo();
    @NotNull
    public static String VERSION = "4.12.0";

    @Hook
    public LibraryInfo() {
    }
}
