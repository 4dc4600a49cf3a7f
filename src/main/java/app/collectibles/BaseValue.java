/*
 * Empty class with no fields or methods of its own.
 */
package app.collectibles;

public class BaseValue {}
