package app.settings;

/** Stands for "no class given" in annotations. */
public final class NoClass {}
