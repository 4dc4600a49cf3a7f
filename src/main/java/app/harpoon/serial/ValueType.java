/*
 * Enumeration whose single constant, UUID, is its only value kind.
 */
package app.harpoon.serial;

public enum ValueType { UUID }
