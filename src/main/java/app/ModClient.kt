/*
 * Starts the client side. One Category instance is shared by the HUD hooks, the key-binding tick
 * handler and the module manager. Modules are registered on it before they are initialised. Each
 * message class is then registered with this instance's registry.
 */
package app

import app.category.Category
import app.codec.MessageRegistry
import app.codec.QuestUpdate
import app.codec.StaffTimers
import app.collectibles.BossCollectibles
import app.dungeon.DungeonPosition
import app.event.KeyBindingHandler
import app.harpoon.serial.HarpoonCooldown
import app.hud.HudScreenHooks
import app.lifecycle.ModuleManager
import app.policy.engine.SpotNibbles
import app.potion.cooldown.PotionCooldown
import app.serialization.GourmetCooldown
import app.serialization.VerificationToken
import app.types.BossTimers
import net.fabricmc.api.ClientModInitializer

/** The mod's client entry point: sets the HUD, the key bindings, the modules and the packet names going. */
class ModClient : ClientModInitializer {
    /**
     * Registry that receives the message classes in onInitializeClient; each ModClient has its
     * own.
     */
    val messages = MessageRegistry()

    override fun onInitializeClient() {
        val category = Category()
        HudScreenHooks.register(category)
        KeyBindingHandler.registerTickHandler(category)
        // The trailing lambda is empty, and registration runs before initModules on the same
        // category.
        ModuleManager.registerModules(category) {}
        ModuleManager.initModules(category)
        // Ten classes, registered in the order listed.
        listOf(
            StaffTimers::class.java, BossTimers::class.java, PotionCooldown::class.java, HarpoonCooldown::class.java,
            GourmetCooldown::class.java, DungeonPosition::class.java, BossCollectibles::class.java, QuestUpdate::class.java,
            SpotNibbles::class.java, VerificationToken::class.java,
        ).forEach { messages.register(it) }
    }
}
