/*
 * Drives ModClient end to end through the Fabric event invokers. After onInitializeClient, the
 * first test renders the HUD layer, ticks the client while a key is held and the menu key binding
 * is pressed, and fires a screen init, checking what gets drawn and which callbacks run. The
 * second test registers a module whose builder defines a setting and a stub button, opens the menu
 * with the key binding and a tick, then clicks through rendered frames. Options, ScreenFilter,
 * EventHandlers and the HUD root are shared, so the first test undoes its changes in finally
 * blocks.
 */
package app

import app.category.Category
import app.codec.EventHandlers
import app.config.ScreenFilter
import app.hud.HudScreenHooks
import app.input.Pressed
import app.lifecycle.ModuleManager
import app.mock.builder.MockBuilder
import app.settings.Module
import app.settings.Options
import app.subscription.register
import app.types.BossTimers
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_3675
import net.minecraft.class_437
import net.minecraft.class_9779
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ModClientTest {
    @Test
    fun startDrawsTakesTheMenuKeyAndPassesScreenInputToTheTree() {
        val mod = ModClient()
        mod.onInitializeClient()
        val client = class_310.method_1551()
        // Once initialization has run, the mod's message registry is expected to map the name
        // "bosstimers" to BossTimers.
        assertEquals(BossTimers::class.java, mod.messages.lookupClass("bosstimers"))

        val hud = LayeredDrawerWrapper()
        HudLayerRegistrationCallback.EVENT.invoker().register(hud)
        val context = class_332()
        // outline is switched on only for this render and reset in finally, because Options is a
        // shared object other tests read.
        Options.Render.outline = true
        try {
            hud.render(context, class_9779())
        } finally {
            Options.Render.outline = false
        }
        assertTrue(context.drawn.isNotEmpty())

        var controlPresses = 0
        val onControl = { controlPresses++; Unit }
        EventHandlers.controlHeld += onControl
        // Key code 341 is held during the press and tick; the handler added to controlHeld must
        // then run exactly once.
        class_3675.held += 341
        try {
            ModuleManager.keyBinding.press()
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client)
        } finally {
            class_3675.held -= 341
            EventHandlers.controlHeld -= onControl
        }
        assertEquals(1, controlPresses)

        val screen = class_437()
        // Excluding class_437 makes this plain screen a filtered one. With a Pressed subscriber on
        // the root, the click is expected to be consumed, so allowMouseClick returns false.
        ScreenFilter.excluded += class_437::class.java
        // subscribe returns a handle, which finally passes to unregister so the subscriber does
        // not outlive the test.
        val clicks = HudScreenHooks.root.register().subscribe<Pressed> { _, _ -> }
        try {
            ScreenEvents.AFTER_INIT.invoker().afterInit(client, screen, 427, 240)
            assertFalse(screen.allowMouseClick.invoker().allowMouseClick(screen, 10.0, 10.0, 0))
        } finally {
            HudScreenHooks.root.unregister(clicks)
            ScreenFilter.excluded -= class_437::class.java
        }
    }

    @Test
    fun theMenuKeyOpensTheMenuWhoseStubButtonRunsOnAClickAndLeavesWithIt() {
        ModClient().onInitializeClient()
        var resets = 0
        ModuleManager.registerModules(Category()) {
            it += object : Module("menu", "") {
                override fun attachBuilder(builder: MockBuilder) {
                    builder.define("setting")
                    builder.stub("reset", "Reset", "Reset now") { resets++ }
                }
            }
        }
        val client = class_310.method_1551()
        val hud = LayeredDrawerWrapper()
        HudLayerRegistrationCallback.EVENT.invoker().register(hud)
        ModuleManager.keyBinding.press()
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client)
        // The key press plus the tick must have set field_1755, which is taken as the open menu;
        // !! fails at once if nothing opened.
        val menu = client.field_1755!!
        // The newest child of the HUD root is taken as the menu's entries node; it is checked to
        // be detached after the screen closes.
        val entries = HudScreenHooks.root.children.last()
        // Each click moves the mouse to window coordinates and renders a frame so hover and
        // tooltips update. It then sends the click at half those coordinates, so 344, 262 becomes
        // 172, 131.
        fun clickAt(x: Double, y: Double): Boolean {
            client.field_1729.x = x
            client.field_1729.y = y
            val gfx = class_332()
            hud.render(gfx, class_9779())
            assertTrue(gfx.drawn.any { it.startsWith("text \"setting\"") }, gfx.drawn.toString())
            // The Reset tooltip must appear exactly when the mouse is over the stub button, which
            // sits at x 344 in these frames.
            assertEquals(x == 344.0, gfx.drawn.any { it.startsWith("tooltip [Reset now]") })
            return menu.allowMouseClick.invoker().allowMouseClick(menu, x / 2, y / 2, 0)
        }

        // Clicking the stub consumes the click (false) and runs its action once. A click at 40, 40
        // hits nothing, passes through as true and leaves the count at 1.
        assertFalse(clickAt(344.0, 262.0))
        assertEquals(1, resets)
        assertTrue(clickAt(40.0, 40.0))
        assertEquals(1, resets)
        // Closing the screen with method_1507(null) must detach the menu's entries node from the
        // tree.
        client.method_1507(null)
        assertNull(entries.parent)
    }
}
