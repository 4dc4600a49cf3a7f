/*
 * Declares an interface with no members, so implementers gain no methods.
 */
package app.potion.cooldown;

public interface ValueDeserializer {}
