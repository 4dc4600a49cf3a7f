/*
 * Empty marker interface without any declared methods.
 */
package app.crypto;

public interface Node {}
