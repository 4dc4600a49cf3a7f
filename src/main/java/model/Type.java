/*
 * The contract for anything that reports its name as a string.
 */
package model;

public interface Type {
    String getName();
}
