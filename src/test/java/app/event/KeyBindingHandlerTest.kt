/*
 * Tests KeyBindingHandler, which creates and registers key bindings and, when the client tick
 * ends, runs the action mapped to a binding for each queued press. withAction puts the action into
 * the shared actions map only for the body, then removes it so later tests see no stray action.
 * Runs are counted, and a throwing action must go to the handler's logger without stopping the
 * tick.
 */
package app.event

import app.category.Category
import app.collectibles.Loggers
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675.class_307
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.util.logging.Level
import java.util.logging.Logger

class KeyBindingHandlerTest {
    private val client = class_310.method_1551()

    private fun withAction(binding: class_304, action: () -> Unit, body: () -> Unit) {
        KeyBindingHandler.register(binding, action)
        try { body() } finally { KeyBindingHandler.actions.remove(binding) }
    }

    @Test
    fun bindingsAreRegisteredAndAPressRunsItsActionAtTickEnd() {
        val key = KeyBindingHandler.createKeyBinding("key", 71)
        val button = KeyBindingHandler.createSecondaryKeyBinding("button", 1)
        assertTrue(KeyBindingHelper.registered.containsAll(listOf(key, button)))
        // createKeyBinding gives a binding of type field_1668 and createSecondaryKeyBinding one of
        // type field_1672, each keeping the code it was given.
        assertEquals(listOf(class_307.field_1668 to 71, class_307.field_1672 to 1), listOf(key, button).map { it.type to it.code })
        KeyBindingHandler.registerTickHandler(Category())
        var runs = 0
        withAction(key, { runs++ }) {
            key.press()
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client)
        }
        assertEquals(1, runs)
    }

    // direct: the tick event may hold the handler twice
    @Test
    fun everyQueuedPressRunsOnceAndIsUsedUp() {
        val key = KeyBindingHandler.createKeyBinding("queued", 72)
        var runs = 0
        withAction(key, { runs++ }) {
            repeat(3) { key.press() }
            // Across two tick ends the three presses run three times in total, so each queued
            // press is consumed when it runs and never repeats.
            KeyBindingHandler.onEndClientTick(client)
            KeyBindingHandler.onEndClientTick(client)
        }
        assertEquals(3, runs)
    }

    @Test
    fun aFailingActionIsLoggedAndTheTickGoesOn() {
        val key = KeyBindingHandler.createKeyBinding("failing", 74)
        val failure = IllegalStateException()
        val logged = mutableListOf<Any?>()
        // The logger is a replaceable static, so it is swapped for one that records the thrown
        // exception and restored in finally.
        val saved = KeyBindingHandler.logger
        KeyBindingHandler.logger = Loggers.Logger(object : Logger(null, null) {
            override fun log(level: Level, message: String?, thrown: Throwable?) { logged += thrown }
        })
        try {
            withAction(key, { throw failure }) {
                key.press()
                KeyBindingHandler.onEndClientTick(client)
            }
        } finally {
            KeyBindingHandler.logger = saved
        }
        // The very exception thrown by the action must be the only one logged.
        assertSame(failure, logged.single())
    }
}
