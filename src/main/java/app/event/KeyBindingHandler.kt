/*
 * Registers key bindings through Fabric and ties each to an action, then drains every binding's
 * queued presses at the end of each client tick. A binding gets an action only through register.
 * No action runs until registerTickHandler has been called.
 */
package app.event

import app.category.Category
import app.collectibles.Loggers
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675

object KeyBindingHandler {
    @JvmField
    var prefix = ""
    @JvmField
    var logger = Loggers.getLogger("")
    @JvmField
    var actions: MutableMap<class_304, () -> Unit> = LinkedHashMap()

    fun createKeyBinding(name: String, keycode: Int): class_304 =
        registerBinding(name, class_3675.class_307.field_1668, keycode)

    fun createSecondaryKeyBinding(name: String, keycode: Int): class_304 =
        registerBinding(name, class_3675.class_307.field_1672, keycode)

    fun registerBinding(name: String, type: class_3675.class_307, keycode: Int): class_304 =
        KeyBindingHelper.registerKeyBinding(
            class_304(decodeString("", 1581799950) + name, type, keycode, decodeString("", 1581799950)),
        )

    fun registerTickHandler(category: Category) {
        ClientTickEvents.END_CLIENT_TICK.register(::onEndClientTick)
    }

    fun register(binding: class_304, action: () -> Unit) {
        // Registering the same binding again replaces its earlier action.
        actions[binding] = action
    }

    @JvmStatic
    fun onEndClientTick(client: class_310) {
        // An exception from any action ends the loop for this tick and is logged. It does not
        // propagate into the client tick.
        runCatching {
            actions.forEach { (key, action) ->
                // Run the action once for every queued press
                while (key.method_1436()) {
                    action()
                }
            }
        }.onFailure {
            logger.error(decodeString("", 1581799950), it)
        }
    }
}

// XOR-decodes an obfuscated string with a key that grows by one per character
private fun decodeString(s: String, shift: Int): String {
    val chars = s.toCharArray()
    for (index in chars.indices) {
        // With shift 5, characters at indices 0, 1 and 2 are XORed with 5, 6 and 7.
        chars[index] = (chars[index].code xor (shift + index)).toChar()
    }
    return String(chars)
}
