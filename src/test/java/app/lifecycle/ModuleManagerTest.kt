/*
 * TestModule records every enable and initialize call and can throw on each. It routes its logger
 * to a handler that keeps only the thrown messages. start registers the given modules and
 * initializes them, then checks that all enables ran before any init. Top-level modules are sorted
 * by id, while children keep their given order. The tests then check the snapshot tree, how
 * failures are handled, and how the menu key is handled with and without control.
 */
package app.lifecycle

import app.category.Category
import app.codec.EventHandlers
import app.event.KeyBindingHandler
import app.mock.builder.MockBuilder
import app.settings.Module
import app.subscription.register
import app.tick.Tick
import net.minecraft.class_310
import net.minecraft.class_3675
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

class ModuleManagerTest {
    private val calls = mutableListOf<String>()
    private val logged = mutableListOf<String?>()
    private val handler = object : Handler() {
        override fun publish(record: LogRecord) { logged += record.thrown?.message }
        override fun flush() {}; override fun close() {}
    }

    /**
     * The key is the id prefixed with i5., and the id also serves as the name and description.
     */
    private inner class TestModule(id: String, override val children: List<Module> = emptyList(), val fails: Boolean = false) : Module("i5.$id", id) {
        /**
         * Turning off parent handlers sends the module's log records only to the test handler.
         */
        init { Logger.getLogger(name).apply { useParentHandlers = false; addHandler(handler) } }

        override fun attachBuilder(builder: MockBuilder) = builder.define("$description.setting")
        override fun enable() = call("enable")
        override fun initialize() = call("init")

        private fun call(what: String) {
            calls += "$what $description"
            if (fails) throw IllegalStateException(calls.last())
        }
    }

    private fun start(ids: String, vararg modules: Module) {
        ModuleManager.registerModules(Category()) { it += modules }
        ModuleManager.initModules(Category())
        // The expected list puts every enable call in order, followed by every init call.
        assertEquals(listOf("enable", "init").flatMap { what -> ids.split(" ").map { "$what $it" } }, calls)
    }

    private fun show(s: Snapshot): String = "${s.key} ${s.name} ${s.label} ${s.definitions.map { it.text() }} ${s.snapshots.map(::show)}"

    @Test
    fun modulesAreSortedBuiltIntoTheTreeEnabledAndInitialized() {
        start("a b b2 b1", TestModule("b", listOf(TestModule("b2"), TestModule("b1"))), TestModule("a"))
        assertEquals(
            listOf("i5.a a null [a.setting] []", "i5.b b null [b.setting] [i5.b2 b2 i5.b [b2.setting] [], i5.b1 b1 i5.b [b1.setting] []]"),
            ModuleManager.rootGroup.snapshots.map(::show),
        )
    }

    @Test
    fun aFailingModuleOrChildIsLoggedAndTheRestGoOn() {
        val y = TestModule("y", listOf(TestModule("y1", fails = true), TestModule("y2")))
        start("x y y1 y2 z", TestModule("x", listOf(TestModule("x1")), fails = true), y, TestModule("z"))
        // x fails on enable, so its child x1 is never reached. The failure of y1 does not stop y2
        // or z. Failing modules still get their init call, and that call is logged too.
        assertEquals(listOf("enable x", "enable y1", "init x", "init y1"), logged)
    }

    @Test
    fun theMenuKeyTicksTheTreeOrWithControlHeldRunsControlHandlers() {
        start("m", TestModule("m"))
        assertEquals(344, ModuleManager.keyBinding.code)
        var ticks = 0
        var controls = 0
        val onControl = { controls++; Unit }
        ModuleManager.rootGroup.register().subscribe<Tick> { _, _ -> ticks++ }
        EventHandlers.controlHeld += onControl
        try {
            // The first press runs without 341 in held and ticks the tree. Then 341 is added, so
            // the second press runs the control handlers instead, giving one of each.
            repeat(2) { // a press without, then one with control held
                ModuleManager.keyBinding.press()
                KeyBindingHandler.onEndClientTick(class_310.method_1551())
                class_3675.held += 341
            }
        } finally {
            // Shared global state is undone even if the loop throws, so later tests start clean.
            class_3675.held -= 341
            EventHandlers.controlHeld -= onControl
            class_310.method_1551().method_1507(null)
        }
        assertEquals(1 to 1, ticks to controls)
    }
}
