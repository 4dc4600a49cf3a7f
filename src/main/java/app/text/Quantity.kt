/*
 * Data class wrapping one Number, giving value-based equals, hashCode and toString.
 */
package app.text

data class Quantity(val value: Number)
