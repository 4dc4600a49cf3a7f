/*
 * Interface declaring nothing beyond its name.
 */
package app.key;

public interface Key {}
