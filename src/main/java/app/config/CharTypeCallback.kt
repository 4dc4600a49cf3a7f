package app.config

import net.minecraft.class_437

/** A character typed on a screen; false cancels it */
fun interface CharTypeCallback {
    fun allowCharTyped(screen: class_437, modifiers: Int, chr: Char): Boolean
}
