/*
 * Connects Fabric client events to the HudLayerHooks base. It registers a HUD layer drawn after
 * the misc overlays and a start-of-tick callback, and it attaches input listeners to each screen
 * once that screen has initialized. Each input listener checks ScreenFilter and the base class's
 * check methods to decide whether the event reaches the screen. The state is rebuilt from the
 * window on every render, ScreenEvent and LayerEvent. The input, render and tick handlers catch
 * their own exceptions and log them, and a failed input check lets the event through.
 */
package app.hud

import app.category.Category
import app.collectibles.Loggers
import app.config.CharTypeCallback
import app.config.ScreenFilter
import app.expr.HitResults
import app.input.KeyMapper
import app.layer.HudLayerHooks
import app.lifecycle.ClientAccess
import app.registry.ComponentRegistry
import app.screen.ScreenState
import app.screen.ScreenStateIds
import app.serialization.LayerEvent
import app.serialization.ScreenHooks
import core.buffer.ScreenEvent
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_9779

object HudScreenHooks : HudLayerHooks() {

    /**
     * Receives every exception caught by the handlers below, and decode builds the message text.
     */
    @JvmField
    val LOGGER = Loggers.getLogger("")
    /**
     * This one identifier is both attached to the drawer and returned by getLayerIdentifier, so
     * Fabric and the base class name the same layer.
     */
    @JvmField
    val LAYER_ID = ScreenStateIds.identifier(path = "")

    /**
     * Builds the state from the window's two dimensions. For example, 960 and 540 become
     * HitResults.create(960.0, 540.0). Before the window exists, it falls back to
     * ScreenState.zero().
     */
    override fun updateState() {
        val window = ClientAccess.window
        if (window != null) {
            val scaledWidth = window.method_4486()
            val scaledHeight = window.method_4502()
            setState(HitResults.create(scaledWidth.toDouble(), scaledHeight.toDouble()))
        } else {
            setState(ScreenState.zero())
        }
        // The base update runs after setState so that it sees the state just built, not the
        // previous one.
        super.updateState()
    }

    // Returns false to cancel the event; errors are logged and the event is let through.
    fun allowMouseClick(screen: class_437, eventScreen: class_437, mouseX: Double, mouseY: Double, button: Int): Boolean {
        return runCatching {
            // The check runs only for screens that ScreenFilter.isExcluded reports. Every other
            // screen gets true straight away. A true check result cancels the click. The pointer
            // state comes from KeyMapper.map(ClientAccess.mouse).
            !ScreenFilter.isExcluded(screen) || !checkClick(
                KeyMapper.map(ClientAccess.mouse),
                button
            )
        }.getOrElse {
            LOGGER.error(decode("", 1978131867), it)
            true
        }
    }

    fun onScreenEvent(event: ScreenEvent) {
        updateState()
    }

    fun allowMouseRelease(screen: class_437, eventScreen: class_437, mouseX: Double, mouseY: Double, button: Int): Boolean {
        return runCatching {
            // Follows the same rule as clicks: only excluded screens are checked, and a true
            // checkRelease cancels the release.
            !ScreenFilter.isExcluded(screen) || !checkRelease(KeyMapper.map(ClientAccess.mouse), button)
        }.getOrElse {
            LOGGER.error(decode("", 1978131867), it)
            true
        }
    }

    fun allowMouseScroll(
        screen: class_437, eventScreen: class_437,
        mouseX: Double, mouseY: Double,
        horizontal: Double, vertical: Double,
    ): Boolean {
        return runCatching {
            // checkScroll takes the vertical amount first and the horizontal second, the reverse
            // of the callback's parameter order.
            !ScreenFilter.isExcluded(screen) || !checkScroll(
                KeyMapper.map(ClientAccess.mouse),
                vertical, horizontal
            )
        }.getOrElse {
            LOGGER.error(decode("", 1978131867), it)
            true
        }
    }

    fun allowKeyRelease(screen: class_437, eventScreen: class_437, keyCode: Int, scanCode: Int, modifiers: Int): Boolean {
        return runCatching {
            !ScreenFilter.isExcluded(screen) || !checkKeyRelease(keyCode)
        }.getOrElse {
            LOGGER.error(decode("", 1978131867), it)
            true
        }
    }

    /**
     * Fabric calls this for each frame through the lambda attached in onHudLayerRegistration. An
     * exception skips drawing this layer for that frame and does not propagate.
     */
    fun renderHud(context: class_332, tickCounter: class_9779) {
        return runCatching {
            // The state is refreshed before drawing, so a window resize is picked up in the same
            // frame.
            updateState()
            drawLayer(
                context,
                tickCounter.method_60637(true)
            )
        }.getOrElse {
            LOGGER.error(decode("", 1978131867), it)
        }
    }

    // XORs each char with key + its index.
    private fun decode(encoded: String, key: Int): String {
        // Since XOR undoes itself, decoding the output again with the same key returns the input.
        // The index term means each position uses a different value: position 0 uses key, position
        // 3 uses key + 3. toChar keeps only the low 16 bits of the result.
        val chars = encoded.toCharArray()
        for (i in chars.indices) {
            chars[i] = (chars[i].code xor (key + i)).toChar()
        }
        return String(chars)
    }

    fun onHudLayerRegistration(wrapper: LayeredDrawerWrapper) {
        // Attaching after MISC_OVERLAYS draws this layer on top of that vanilla layer.
        wrapper.attachLayerAfter(IdentifiedLayer.MISC_OVERLAYS, LAYER_ID) { context, tickCounter ->
            renderHud(context, tickCounter)
        }
    }

    override fun register(category: Category) {
        // The ScreenEvent and LayerEvent handlers both just call updateState.
        ComponentRegistry.register(ScreenEvent::class, 0, false) { event -> onScreenEvent(event) }

        ComponentRegistry.register(LayerEvent::class, 0, false) { event -> onLayerEvent(event) }

        HudLayerRegistrationCallback.EVENT.register(HudLayerRegistrationCallback { wrapper ->
            onHudLayerRegistration(wrapper)
        })

        // Runs the base class's tick at the start of every client tick.
        ClientTickEvents.START_CLIENT_TICK.register(ClientTickEvents.StartTick { client ->
            onClientTickStart(client)
        })

        // Input listeners are added per screen when it finishes init, so a screen initialized
        // before register runs gets none.
        ScreenEvents.AFTER_INIT.register(ScreenEvents.AfterInit { client, screen, scaledWidth, scaledHeight ->
            onAfterInit(
                client,
                screen,
                scaledWidth,
                scaledHeight
            )
        })
    }

    /**
     * Each lambda captures the initialized screen and passes it as the first argument, alongside
     * the screen that the callback itself reports.
     */
    fun onAfterInit(client: class_310, screen: class_437, scaledWidth: Int, scaledHeight: Int) {
        ScreenMouseEvents.allowMouseClick(screen)
            .register(ScreenMouseEvents.AllowMouseClick { eventScreen, mouseX, mouseY, button ->
                allowMouseClick(
                    screen,
                    eventScreen,
                    mouseX,
                    mouseY, button
                )
            })
        ScreenMouseEvents.allowMouseRelease(screen)
            .register(ScreenMouseEvents.AllowMouseRelease { eventScreen, mouseX, mouseY, button ->
                allowMouseRelease(
                    screen,
                    eventScreen,
                    mouseX,
                    mouseY, button
                )
            })
        ScreenMouseEvents.allowMouseScroll(screen)
            .register(ScreenMouseEvents.AllowMouseScroll { eventScreen, mouseX, mouseY, horizontal, vertical ->
                allowMouseScroll(
                    screen,
                    eventScreen,
                    mouseX,
                    mouseY,
                    horizontal,
                    vertical
                )
            })
        ScreenKeyboardEvents.allowKeyPress(screen)
            .register(ScreenKeyboardEvents.AllowKeyPress { eventScreen, keyCode, scanCode, modifiers ->
                allowKeyPress(
                    screen,
                    eventScreen,
                    keyCode,
                    scanCode,
                    modifiers
                )
            })
        ScreenKeyboardEvents.allowKeyRelease(screen)
            .register(ScreenKeyboardEvents.AllowKeyRelease { eventScreen, keyCode, scanCode, modifiers ->
                allowKeyRelease(
                    screen,
                    eventScreen,
                    keyCode,
                    scanCode,
                    modifiers
                )
            })

        // Fabric has no char-typed screen event here, so ScreenHooks.wrap supplies one. Its
        // callback gives modifiers before chr, and checkCharTyped receives them in the opposite
        // order.
        ScreenHooks.wrap(screen).charTyped()
            .register(CharTypeCallback { eventScreen, modifiers, chr ->
                allowCharTyped(
                    screen,
                    eventScreen,
                    modifiers,
                    chr
                )
            })
    }

    fun allowCharTyped(screen: class_437, eventScreen: class_437, modifiers: Int, chr: Char): Boolean {
        return runCatching {
            !ScreenFilter.isExcluded(screen) || !checkCharTyped(chr, modifiers)
        }.getOrElse {
            LOGGER.error(decode("", 1978131867), it)
            true
        }
    }

    /**
     * Exceptions from tick are logged and dropped, so the client tick continues and the next tick
     * calls tick again.
     */
    fun onClientTickStart(client: class_310) {
        return runCatching {
            tick()
        }.getOrElse {
            LOGGER.error(decode("", 1978131867), it)
        }
    }

    fun allowKeyPress(screen: class_437, eventScreen: class_437, keyCode: Int, scanCode: Int, modifiers: Int): Boolean {
        return runCatching {
            // Key presses follow the same rule as mouse input, but only keyCode reaches
            // checkKeyPress.
            !ScreenFilter.isExcluded(screen) || !checkKeyPress(keyCode)
        }.getOrElse {
            LOGGER.error(decode("", 1978131867), it)
            true
        }
    }

    override fun getLayerIdentifier(): class_2960 {
        return LAYER_ID
    }

    fun onLayerEvent(event: LayerEvent) {
        updateState()
    }
}
