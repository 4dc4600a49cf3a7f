/*
 * Enumeration whose single constant, DATE_TIME, is its only format kind.
 */
package app.harpoon.serial;

public enum FormatType { DATE_TIME }
