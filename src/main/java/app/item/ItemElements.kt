/*
 * Builds an item element for a stack and runs the setup callback on it before returning it.
 */
package app.item

import app.hud.element.ItemElement
import net.minecraft.class_1799

object ItemElements {
    fun create(stack: class_1799, setup: (ItemElement) -> Unit) = ItemElement(stack).also(setup)
}
