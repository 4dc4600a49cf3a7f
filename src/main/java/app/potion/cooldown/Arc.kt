/*
 * Draws a progress outline around a box by filling up to four edge rectangles in turn: top, right,
 * bottom, left.
 */
package app.potion.cooldown

import net.minecraft.class_332

object Arc {
    /** Draws the outline of a box, clockwise from its top left corner, over [percent] of its length */
    fun render(gfx: class_332, x: Double, y: Double, width: Double, height: Double, percent: Double, thickness: Double, color: Int) {
        // The length still to draw is the perimeter times percent over 100. For example, a 20 by
        // 10 box at 50 gives 30: the full top edge of 20, then 10 of the right edge, clipped by
        // minOf.
        var left = (width + height) * 2 * percent / 100
        val t = thickness
        for ((length, edge) in listOf(
            width to { l: Double -> doubleArrayOf(x, y, x + l, y + t) },
            height to { l: Double -> doubleArrayOf(x + width - t, y, x + width, y + l) },
            width to { l: Double -> doubleArrayOf(x + width - l, y + height - t, x + width, y + height) },
            height to { l: Double -> doubleArrayOf(x, y + height - l, x + t, y + height) },
        )) {
            // Stops once the length is spent, so a percent of zero or below draws nothing; above
            // 100 just draws all four edges.
            if (left <= 0) return
            val rect = edge(minOf(length, left))
            gfx.method_25294(rect[0].toInt(), rect[1].toInt(), rect[2].toInt(), rect[3].toInt(), color)
            left -= length
        }
    }
}
