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
    init { KeyBindingHandler.registerTickHandler(Category()) }

    // one client tick per entry of [presses], after that many presses
    private fun ticks(binding: class_304, action: () -> Unit, vararg presses: Int) {
        KeyBindingHandler.register(binding, action)
        try {
            for (count in presses) {
                repeat(count) { binding.press() }
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551())
            }
        } finally {
            KeyBindingHandler.actions.remove(binding)
        }
    }

    @Test
    fun bindingsAreRegisteredAndAPressRunsItsActionAtTheEndOfTheTick() {
        val key = KeyBindingHandler.createKeyBinding("i5.key", 71)
        val button = KeyBindingHandler.createSecondaryKeyBinding("i5.button", 1)
        assertTrue(KeyBindingHelper.registered.containsAll(listOf(key, button)))
        assertEquals(listOf(class_307.field_1668 to 71, class_307.field_1672 to 1), listOf(key, button).map { it.type to it.code })
        var runs = 0
        ticks(key, { runs++ }, 1)
        assertEquals(1, runs)
    }

    @Test
    fun everyQueuedPressRunsOnceAndIsUsedUp() {
        var runs = 0
        ticks(KeyBindingHandler.createKeyBinding("i5.queued", 72), { runs++ }, 3, 0)
        assertEquals(3, runs)
    }

    @Test
    fun aFailingActionIsLoggedAndTheTickGoesOn() {
        val failure = IllegalStateException()
        val logged = mutableListOf<Throwable?>()
        val saved = KeyBindingHandler.logger
        KeyBindingHandler.logger = Loggers.Logger(object : Logger(null, null) {
            override fun log(level: Level, message: String?, thrown: Throwable?) { logged += thrown }
        })
        try {
            ticks(KeyBindingHandler.createKeyBinding("i5.failing", 74), { throw failure }, 1)
        } finally {
            KeyBindingHandler.logger = saved
        }
        assertSame(failure, logged.single())
    }
}
