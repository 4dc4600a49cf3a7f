/*
 * Lets subclasses tint item displays by item id. Each instance registers an EntityEvent handler
 * with ComponentRegistry when it is built. While the set is enabled, an event whose entity is a
 * class_8113.class_8122 reaches onItemDisplay. That method maps the display's item stack to an id
 * and, when the id is in getItemIds, applies a fresh SerializedPayload that carries the set's
 * color.
 */
package app.lifecycle

import app.expr.HitResults
import app.handler.BaseSlotHandler
import app.harpoon.serial.EntityEvent
import app.item.ItemStackUtil
import app.json.binding.NonNull
import app.registry.ComponentRegistry
import color.Color
import app.screen.ScreenState
import app.serialization.SerializedPayload
import json.serialization.ActionPayload
import net.minecraft.class_1799
import net.minecraft.class_8113
import unnamed.Hook

@kotlin.Suppress("EmptyMethod", "RedundantVisibilityModifier", "ConstPropertyName")
abstract class CharacterSet @Hook
public constructor(name: @NonNull String, color: @NonNull Color) : BaseSlotHandler<class_8113.class_8122>(name) {
    var color: @NonNull Color = color
        private set

    init {
        // Forward entity events for item displays to this set.
        ComponentRegistry.register(EntityEvent::class, 0, false) { handleEntityEvent(this, it) }
    }

    @Hook
    abstract fun getItemIds(): List<Int>

    @Hook
    fun createPayload(state: ScreenState = HitResults.create(1.0, 1.0, 1.0)): SerializedPayload {
        return SerializedPayload(
            ScreenState.zero(),
            state,
            this.color,
        ) { isPayloadActive(this) }
    }

    @Hook
    fun onItemDisplay(display: class_8113.class_8122) {
        val itemStack: class_1799? = display.method_48900()
        // A display with no stack, or a stack with no id, gets nothing applied.
        if (itemStack == null) return
        val itemId = ItemStackUtil.getItemId(itemStack) ?: return
        // getItemIds is called again for every display event.
        if (itemId in getItemIds()) {
            applyPayload(display, createPayload() as ActionPayload)
        }
    }

    @Hook
    fun currentColor(): @NonNull Color {
        return this.color
    }

    companion object {
        @Hook
        fun isPayloadActive(owner: CharacterSet): Boolean {
            return owner.isActive()
        }

        @Hook
        fun handleEntityEvent(owner: CharacterSet, event: EntityEvent) {
            if (!owner.isEnabled()) return
            val entity = event.getEntity()
            if (entity !is class_8113.class_8122) return
            owner.onItemDisplay(entity)
        }
    }
}
