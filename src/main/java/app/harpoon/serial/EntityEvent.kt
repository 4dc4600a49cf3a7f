/*
 * Wraps one game entity, fixed at construction, and hands it back through getEntity.
 */
package app.harpoon.serial

import net.minecraft.class_1297

class EntityEvent(private val entity: class_1297) {
    fun getEntity(): class_1297 = entity
}
