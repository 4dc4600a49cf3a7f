/*
 * Marker interface with no methods, implemented by message types such as the text message.
 */
package app.message;

public interface Message { }
