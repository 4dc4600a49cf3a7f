package app.item

import net.minecraft.class_1792
import net.minecraft.class_1799

object ItemStackUtil {
    // The raw registry id of the stack's item, or null for an empty stack
    fun getItemId(stack: class_1799): Int? = stack.method_7909()?.let { class_1792.method_7880(it) }
}
