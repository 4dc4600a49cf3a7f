package app.json.core;

import app.json.binding.NotNull;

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
