/*
 * Exercises the HUD node tree hung off HudScreenHooks.root: rendering through the Fabric HUD
 * layer, sizing the root to the window, routing screen input and client ticks to nodes, and the
 * attach, detach and register behaviour of Disposable nodes. Handlers are attached through the on
 * helper, which registers an Element that appends a line to log and returns whether the event
 * counts as handled. Mod start-up runs once in @BeforeAll. Root, Options, ScreenFilter and the
 * client's mouse and screen are shared, so restore runs after each test, removing added children
 * and putting those values back.
 */
package app.hud

import app.ModClient
import app.color.Mouse
import app.config.Detached
import app.config.ScreenFilter
import app.event.Edge
import app.event.Update
import app.expr.Finish
import app.expr.HitResults
import app.expr.Select
import app.hud.element.ItemElement
import app.input.Pressed
import app.json.binding.Post
import app.mock.builder.Attached
import app.potion.cooldown.Element
import app.registry.ComponentRegistry
import app.render.Push
import app.render.Render
import app.collectibles.Collectible
import app.serialization.Disposable
import app.serialization.LayerEvent
import app.settings.Options
import app.tick.Tick
import app.tree.Touch
import app.wheel.WheelEvent
import core.buffer.ScreenEvent
import json.serialization.VisibilityChanged
import metrics.sampling.Hover
import metrics.sampling.KeyTyped
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.minecraft.class_1799
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_9779
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.util.Collections
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

// The mod may have been started before (by other tests too), so its listeners can be registered more than
// once: checks look for what is drawn or fired, not for how often.
class HudWidgetTreeTest {
    /**
     * A screen class of its own, so adding it to ScreenFilter.excluded filters only the screens
     * these tests make.
     */
    class FilteredScreen : class_437()

    private val client = class_310.method_1551()
    private val root = HudScreenHooks.root
    private val log = mutableListOf<String>()
    /**
     * Mouse position and current screen are captured when the instance is made, so restore can put
     * them back.
     */
    private val saved = Triple(client.field_1729.x, client.field_1729.y, client.field_1755)
    /**
     * Children present before the test starts; restore removes any others.
     */
    private val before = root.children.toSet()

    /**
     * Registers an Element for events of type E that records text(event) in log and returns
     * handled; with handled false the event goes on to other handlers.
     */
    private fun <E : Edge> Disposable.on(type: Class<E>, handled: Boolean = true, text: (E) -> String = { type.simpleName }) =
        register(Element(type) { log += text(it); handled })

    /**
     * The exclusion is added before AFTER_INIT fires, so the screen is already in the filter when
     * its init hooks run.
     */
    private fun filteredScreen() = FilteredScreen().also {
        ScreenFilter.excluded += FilteredScreen::class.java
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, it, 427, 240)
    }

    companion object {
        @JvmStatic
        @BeforeAll
        fun start() = ModClient().onInitializeClient()
    }

    @AfterEach
    fun restore() {
        // toList copies the children first, so removing them does not change the collection being
        // walked.
        root.children.toList().filter { it !in before }.forEach { root.removeChild(it) }
        ScreenFilter.excluded -= FilteredScreen::class.java
        Options.Render.outline = false
        Options.Render.debug = false
        client.field_1729.x = saved.first
        client.field_1729.y = saved.second
        client.field_1755 = saved.third
    }

    @Test
    fun drawsTheTreeThroughTheHudLayer() {
        val hud = LayeredDrawerWrapper()
        HudLayerRegistrationCallback.EVENT.invoker().register(hud)
        val node = ItemElement(class_1799()).apply {
            position = HitResults.create(10.0, 20.0)
            scale = HitResults.create(2.0, 2.0, 1.0)
            collectible = Collectible(true, false, false, null, null)
        }
        // Each handler returns false, so every phase is logged and rendering goes on past it.
        listOf(Push::class.java, Render::class.java, Post::class.java, Finish::class.java).forEach { node.on(it, false) }
        node.addChild(ItemElement(class_1799()).apply { position = HitResults.create(3.0) }).on(Render::class.java, false) { "child" }
        root.addChild(node)

        val gfx = class_332()
        hud.render(gfx, class_9779())
        // The child's Render comes after the parent's Post and before its Finish, so children draw
        // between those two phases.
        assertEquals(listOf("Push", "Render", "Post", "child", "Finish"), log.take(5))
        // With position 10, 20 and scale 2, the child at x 3 is drawn at 10 + 3 × 2 = 16, inside a
        // 16 by 16 scissor.
        val drawn = listOf("item 10.0,20.0", "scissor on 0,0 16,16", "item 16.0,20.0", "scissor off")
        assertTrue(Collections.indexOfSubList(gfx.drawn, drawn) >= 0, gfx.drawn.toString())
        // With outline off, nothing is filled.
        assertFalse(gfx.drawn.any { it.startsWith("fill") })

        Options.Render.outline = true
        val outlined = class_332()
        hud.render(outlined, class_9779())
        // With outline on, a fill starting at 10, 20 is drawn, its right edge at 42 = 10 + 2 × 16.
        assertTrue(outlined.drawn.any { it.startsWith("fill 10.0,20.0 42.0,22.0 ") }, outlined.drawn.toString())
    }

    @Test
    fun eachFrameAndLayerEventsSizeTheRootToTheWindow() {
        val window = client.method_22683()
        val width = window.width
        try {
            window.width = 1000
            HudScreenHooks.renderHud(class_332(), class_9779())
            // The root width is half the window width: 1000 gives 500, and 600 gives 300 after the
            // layer event.
            assertEquals(HitResults.create(500.0, 240.0), root.size)
            window.width = 600
            // A LayerEvent posted through ComponentRegistry also resizes the root, with no render
            // in between.
            ComponentRegistry.post(LayerEvent())
            assertEquals(HitResults.create(300.0, 240.0), root.size)
        } finally {
            window.width = width
            ComponentRegistry.post(ScreenEvent())
        }
    }

    @Test
    fun aBufferTakesOnlyTheEventsOfItsType() {
        val node = root.addChild(Disposable())
        // Render and tick are both sent to the node, and only the tick reaches the Tick buffer.
        node.buffer<Tick> { log += "Tick" }
        node.render(class_332(), 0f)
        node.tick()
        assertEquals(listOf("Tick"), log)
    }

    @Test
    fun screenInputReachesTheTreeAndIsCancelledOnAFilteredScreen() {
        val node = root.addChild(Disposable())
        node.on(Pressed::class.java) { "Pressed ${it.mouse.x},${it.mouse.y} ${it.button}" }
        node.on(Touch::class.java) { "Touch ${it.mouse.x},${it.mouse.y} ${it.button}" }
        node.on(Hover::class.java) { "Hover ${it.mouse.x},${it.mouse.y} ${it.horizontal} ${it.vertical}" }
        node.on(Select::class.java) { "Select ${it.slot}" }
        node.on(WheelEvent::class.java) { "WheelEvent ${it.amount}" }
        node.on(KeyTyped::class.java) { "KeyTyped ${it.char}" }
        // The mouse is set to 100, 80, but each event carries the coordinates passed to its call,
        // 50, 40.
        client.field_1729.x = 100.0
        client.field_1729.y = 80.0
        val screen = filteredScreen()

        // On a filtered screen every input is consumed (false) and turned into a tree event. A
        // click becomes Pressed, a release Touch, a scroll Hover, a key press Select with the key
        // code, a key release WheelEvent and a typed char KeyTyped.
        assertFalse(screen.allowMouseClick.invoker().allowMouseClick(screen, 50.0, 40.0, 1))
        assertFalse(screen.allowMouseRelease.invoker().allowMouseRelease(screen, 50.0, 40.0, 2))
        assertFalse(screen.allowMouseScroll.invoker().allowMouseScroll(screen, 50.0, 40.0, 0.5, 2.0))
        assertFalse(screen.allowKeyPress.invoker().allowKeyPress(screen, 65, 30, 0))
        assertFalse(screen.allowKeyRelease.invoker().allowKeyRelease(screen, 66, 30, 0))
        assertFalse(screen.charTyped().invoker().allowCharTyped(screen, 0, 'a'))
        assertEquals(
            setOf("Pressed 50.0,40.0 1", "Touch 50.0,40.0 2", "Hover 50.0,40.0 0.5 2.0", "Select 65", "WheelEvent 66", "KeyTyped a"),
            log.toSet()
        )
    }

    @Test
    fun inputOnAnyOtherScreenPassesUntouched() {
        root.addChild(Disposable()).on(Pressed::class.java)
        val screen = object : class_437() {}
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, screen, 427, 240)
        // Without the filter the click passes as true and no handler runs.
        assertTrue(screen.allowMouseClick.invoker().allowMouseClick(screen, 0.0, 0.0, 0))
        assertEquals(emptyList<String>(), log)
    }

    @Test
    fun childrenTakeInputBeforeTheNodeAndDisabledNodesNone() {
        var childHandles = true
        val parent = root.addChild(Disposable())
        val child = parent.addChild(Disposable())
        parent.on(Pressed::class.java) { "parent" }
        child.register(Element(Pressed::class.java) { log += "child"; childHandles })
        val screen = filteredScreen()
        fun click() = screen.allowMouseClick.invoker().allowMouseClick(screen, 0.0, 0.0, 0)

        // The child is asked first; when it handles the click, the parent never sees it.
        assertFalse(click())
        assertEquals(listOf("child"), log.distinct())
        log.clear()
        childHandles = false
        // Once the child declines, the event goes on to the parent.
        assertFalse(click())
        assertEquals(listOf("child", "parent"), log.take(2))
        log.clear()
        child.enabled = false
        // A disabled child is skipped entirely, and the parent still takes the click.
        assertFalse(click())
        assertEquals(listOf("parent"), log.distinct())
        log.clear()
        parent.enabled = false
        // With the parent disabled too, nothing handles the click, so it passes through as true.
        assertTrue(click())
        assertEquals(emptyList<String>(), log)
    }

    @Test
    fun anErrorInTheTreeIsLoggedAndTheInputLetThrough() {
        val records = mutableListOf<LogRecord>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { records += record }
            override fun flush() {}
            override fun close() {}
        }
        // The handler throws; the tree must log the failure with its exception and let the
        // character through as true.
        root.addChild(Disposable()).register(Element(KeyTyped::class.java) { throw IllegalStateException("typed") })
        val screen = filteredScreen()
        // The handler goes on the root logger, so the record is caught wherever in the logger
        // hierarchy it is published.
        Logger.getLogger("").addHandler(handler)
        try {
            assertTrue(screen.charTyped().invoker().allowCharTyped(screen, 0, 'x'))
        } finally {
            Logger.getLogger("").removeHandler(handler)
        }
        assertTrue(records.any { it.thrown is IllegalStateException })
    }

    @Test
    fun clientTickStartTicksAndUpdatesTheTree() {
        val node = root.addChild(Disposable())
        node.on(Tick::class.java)
        node.on(Update::class.java)
        log.clear()
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client)
        // START_CLIENT_TICK sends Tick and then Update to enabled nodes; after disabling, the node
        // gets neither.
        assertEquals(listOf("Tick", "Update"), log.take(2))
        node.enabled = false
        log.clear()
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client)
        assertEquals(emptyList<String>(), log)
    }

    @Test
    fun attachDetachRegisterAndObservableProperties() {
        val parent = Disposable()
        val a = Disposable().apply { position = HitResults.create(z = 5.0); scale = HitResults.create(3.0, 1.0, 1.0) }
        val b = Disposable().apply { position = HitResults.create(z = 1.0) }
        // Attached fires on the parent and names the child, while Detached fires on the child
        // itself.
        parent.on(Attached::class.java) { "attached ${if (it.child === a) "a" else "b"}" }
        a.on(Detached::class.java) { "a detached" }
        parent.addChild(a)
        parent.addChild(b)
        assertSame(parent, a.parent)
        // a logs its detach before the parent logs the attach, even though a had no parent before.
        assertEquals(listOf("a detached", "attached a", "attached b"), log)
        // Entries appear ordered by z, lowest first: b at z 1 before a at z 5, though b was added
        // later.
        assertEquals(listOf(b, a), parent.registry.entries())
        parent.scale = HitResults.create(2.0, 2.0, 1.0)
        assertEquals(HitResults.create(6.0, 2.0, 1.0), a.absolutePosition)
        parent.removeChild(a)
        assertNull(a.parent)
        assertEquals(listOf(b), parent.registry.entries())
        // Adding b to another parent takes it out of the first, which leaves parent with no
        // children.
        val other = Disposable().apply { addChild(b) }
        assertEquals(emptySet<Disposable>(), parent.children)
        assertSame(other, b.parent)

        log.clear()
        val element = object : Element<Update>(Update::class.java, { log += "update"; false }) {
            override fun apply(node: Disposable) { log += "apply" }
            override fun detach(node: Disposable) { log += "detach" }
        }
        // Registering the same element twice applies it only once.
        a.register(element)
        a.register(element)
        // Each position set fires Update even when the value is unchanged, and setPlacement fires
        // it once more. After unregister, changes fire nothing, giving three updates between apply
        // and detach.
        a.position = HitResults.create(1.0)
        a.position = HitResults.create(1.0)
        a.setPlacement(HitResults.create(0.5, 0.5))
        a.unregister(element)
        a.position = HitResults.create(2.0)
        assertEquals(listOf("apply", "update", "update", "update", "detach"), log)
        // setPlacement sets both origin and align to the value it is given.
        assertEquals(HitResults.create(0.5, 0.5), a.origin)
        assertEquals(HitResults.create(0.5, 0.5), a.align)

        // asScreen is null for a node outside the tree and gives the root once the node is
        // attached under it.
        assertNull(a.asScreen())
        assertSame(root, root.addChild(a).asScreen())
    }

    @Test
    fun hoverFromWindowAndMouseFiresVisibilityChangedDrawsTheTooltipAndTakesClicks() {
        val node = root.addChild(Disposable()).apply {
            position = HitResults.create(10.0, 10.0)
            size = HitResults.create(20.0, 20.0)
            tooltip = listOf("tip")
        }
        node.on(VisibilityChanged::class.java) { "visible ${it.visible}" }
        node.on(Mouse::class.java)
        val screen = filteredScreen()
        client.field_1755 = screen
        Options.Render.debug = true
        // Each frame moves the mouse to x, 40 and renders the HUD, so hover, visibility and the
        // tooltip are computed for that position.
        fun frame(x: Double) = class_332().also {
            client.field_1729.x = x
            client.field_1729.y = 40.0
            HudScreenHooks.renderHud(it, class_9779())
        }

        val hovered = frame(40.0).drawn
        assertTrue(node.visible)
        // With the mouse at 40, 40 over the 10..30 node, the tooltip is drawn at 20, 20, and the
        // debug fill marks the node.
        assertTrue("tooltip [tip] 20.0,20.0" in hovered, hovered.toString())
        assertTrue(hovered.any { it.startsWith("fill 10.0,10.0 ") })
        assertFalse(screen.allowMouseClick.invoker().allowMouseClick(screen, 20.0, 20.0, 0))
        val away = frame(0.0).drawn
        assertFalse(node.visible)
        assertFalse(away.any { it.startsWith("tooltip") || it.startsWith("fill 10.0,10.0 ") })
        // VisibilityChanged fires on entering and on leaving hover, and Mouse fires for the click
        // in between.
        assertEquals(listOf("visible true", "Mouse", "visible false"), log.distinct())

        // With no current screen, the node stays not visible even with the mouse over it.
        client.field_1755 = null
        frame(40.0)
        assertFalse(node.visible)
    }
}
