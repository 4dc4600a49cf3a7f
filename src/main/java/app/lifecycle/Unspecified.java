package app.lifecycle;

/** Stands for "not given" in annotations. */
public abstract class Unspecified {}
