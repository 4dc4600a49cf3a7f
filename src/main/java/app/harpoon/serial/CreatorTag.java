/*
 * Declares a marker annotation with no members; with no retention given, Java keeps it in class
 * files only.
 */
package app.harpoon.serial;

public @interface CreatorTag {}
