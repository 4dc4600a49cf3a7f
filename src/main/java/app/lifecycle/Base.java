/*
 * Empty public class with no fields or methods.
 */
package app.lifecycle;

public class Base {}
