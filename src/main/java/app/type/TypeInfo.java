/*
 * Declares a class with no members.
 */
package app.type;

public class TypeInfo {}
