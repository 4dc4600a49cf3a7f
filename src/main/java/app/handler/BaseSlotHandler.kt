package app.handler

import json.serialization.ActionPayload
import java.util.WeakHashMap

// A named handler that, while enabled, puts payloads on the slots it handles.
abstract class BaseSlotHandler<T : Any>(val name: String) {
    private var enabled = false

    val payloads: MutableMap<T, ActionPayload> = WeakHashMap()

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    open fun isActive(): Boolean = isEnabled()

    fun applyPayload(target: T, payload: ActionPayload) {
        payloads[target] = payload
    }
}
