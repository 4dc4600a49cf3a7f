/*
 * Marker annotation with no members, kept in class files by default.
 */
package app.json.generator;

public @interface SerializeUsing {}
