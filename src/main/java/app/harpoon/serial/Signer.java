/*
 * Contract for an algorithm that reports an id and turns input bytes plus a salt into signature
 * bytes.
 */
package app.harpoon.serial;

public interface Signer {

    String getId();

    byte[] sign(byte[] input, byte[] salt);
}
