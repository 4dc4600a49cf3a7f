package app.harpoon.serial

import net.minecraft.class_332

/** Stack of clip rects, applied as the drawing context's scissor */
object Clip {
    private val stack = ArrayList<IntArray?>()

    /** Keeps the current clip so that the clips set after it can be dropped by [tryClip] */
    fun pushClip(gfx: class_332) {
        stack.add(stack.lastOrNull())
    }

    /** Sets a clip rect in screen space until the matching [tryClip] */
    fun setClipRect(gfx: class_332, x: Double, y: Double, width: Double, height: Double) {
        val rect = intArrayOf(x.toInt(), y.toInt(), (x + width).toInt(), (y + height).toInt())
        stack.add(rect)
        gfx.method_44379(rect[0], rect[1], rect[2], rect[3])
    }

    /** Drops the last clip and restores the one before it; false when none is left to restore */
    fun tryClip(gfx: class_332): Boolean {
        stack.removeLastOrNull()
        val rect = stack.lastOrNull() ?: return false
        gfx.method_44379(rect[0], rect[1], rect[2], rect[3])
        return true
    }

    /** Turns clipping off */
    fun popClip(gfx: class_332) {
        gfx.method_44380()
    }
}
