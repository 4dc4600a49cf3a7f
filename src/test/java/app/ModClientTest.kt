package app

import app.codec.EventHandlers
import app.config.ScreenFilter
import app.hud.HudScreenHooks
import app.input.Pressed
import app.lifecycle.ModuleManager
import app.registry.ComponentRegistry
import app.settings.Options
import app.subscription.register
import app.types.BossTimers
import core.buffer.ScreenEvent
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
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ModClientTest {
    @Test
    fun startDrawsTakesTheMenuKeyAndPassesScreenInputToTheTree() {
        val mod = ModClient()
        mod.onInitializeClient()
        val client = class_310.method_1551()
        assertEquals(BossTimers::class.java, mod.messages.lookupClass("bosstimers"))

        val hud = LayeredDrawerWrapper()
        HudLayerRegistrationCallback.EVENT.invoker().register(hud)
        ComponentRegistry.post(ScreenEvent())
        val context = class_332()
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
        ScreenFilter.excluded += class_437::class.java
        val clicks = HudScreenHooks.root.register().subscribe<Pressed> { _, _ -> }
        try {
            ScreenEvents.AFTER_INIT.invoker().afterInit(client, screen, 427, 240)
            assertFalse(screen.allowMouseClick.invoker().allowMouseClick(screen, 10.0, 10.0, 0))
        } finally {
            HudScreenHooks.root.unregister(clicks)
            ScreenFilter.excluded -= class_437::class.java
        }
    }
}
