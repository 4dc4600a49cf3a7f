/*
 * Declares an empty public class with no fields or methods.
 */
package app.potion.cooldown;

public class EmptyStub {}
