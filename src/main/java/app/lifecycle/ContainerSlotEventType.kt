/*
 * Wraps one ContainerSlot as an EventType. Only the constructor sets the slot, which is read
 * through getSlot or the property.
 */
package app.lifecycle

import app.event.EventType
import app.json.binding.NonNull
import app.slot.ContainerSlot
import unnamed.Hook

@kotlin.Suppress("EmptyMethod", "RedundantVisibilityModifier", "ConstPropertyName")
class ContainerSlotEventType @Hook
public constructor(containerSlot: @NonNull ContainerSlot) : EventType {
    var containerSlot: @NonNull ContainerSlot = containerSlot
        private set

    @Hook
    fun getSlot(): @NonNull ContainerSlot {
        return this.containerSlot
    }
}
