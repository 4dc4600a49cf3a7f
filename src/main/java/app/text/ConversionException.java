/*
 * A checked exception offering only a no-argument constructor, so it carries no message.
 */
package app.text;

public class ConversionException extends Exception {}
