/*
 * Gems is a CharacterSet listing item ids 264 and 388. EntityEvents posted through
 * ComponentRegistry only add a payload while the set is enabled. They only do so for
 * class_8113.class_8122 displays whose class_1799 is built from a listed id. The payload takes
 * zero position, unit scale and the set's colour, and its active flag follows setEnabled.
 */
package app.lifecycle

import app.harpoon.serial.EntityEvent
import app.registry.ComponentRegistry
import app.screen.ScreenState
import app.serialization.SerializedPayload
import color.Color
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CharacterSetTest {
    private class Gems : CharacterSet("gems", Color(0x33CCFF)) {
        override fun getItemIds() = listOf(264, 388)
    }

    @Test
    fun anEnabledSetPutsItsColouredPayloadOnItemDisplaysOfItsItems() {
        val gems = Gems()
        val display = class_8113.class_8122(class_1799(class_1792(388)))
        val post = { entity: class_1297 -> ComponentRegistry.post(EntityEvent(entity)) }
        post(display)
        assertTrue(gems.payloads.isEmpty())

        gems.setEnabled(true)
        // Id 1, an empty class_1799 and a plain class_1297 are all ignored, so only the first
        // display gets a payload.
        listOf(display, class_8113.class_8122(class_1799(class_1792(1))), class_8113.class_8122(class_1799()), class_1297()).forEach(post)
        assertEquals(setOf(display), gems.payloads.keys)
        val payload = gems.payloads.getValue(display) as SerializedPayload
        assertEquals(listOf(ScreenState.zero(), ScreenState.one(), gems.color), listOf(payload.position, payload.scale, payload.color))
        assertTrue(payload.isActive())
        gems.setEnabled(false)
        assertFalse(payload.isActive())
    }
}
