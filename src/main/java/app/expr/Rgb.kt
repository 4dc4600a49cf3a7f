/*
 * Builds a Color from three double channels, narrowing each to float.
 */
package app.expr

import color.Color

fun rgb(red: Double, green: Double, blue: Double) = Color(red.toFloat(), green.toFloat(), blue.toFloat())
