/*
 * Builds and runs the module tree for a category. registerModules collects the modules and sorts
 * them, then wraps each one in a builder snapshot under a single root group. It then enables every
 * page and its children and registers a key binding whose callback is onTick. onTick hands each
 * tick to either the control-held handler or the root group. initModules reads the same lateinit
 * pages, so registerModules must run first.
 */
package app.lifecycle

import app.category.Category
import app.codec.EventHandlers
import app.event.KeyBindingHandler
import app.mock.builder.MockBuilder
import app.settings.Module
import app.world.ModuleGroup
import net.minecraft.class_304
import net.minecraft.class_3675
import unnamed.Hook

object ModuleManager {
    @get:Hook
    lateinit var pages: List<Module>
    @get:Hook
    lateinit var rootGroup: ModuleGroup
    @get:Hook
    lateinit var keyBinding: class_304

    @Hook
    fun registerModules(category: Category, addModules: (MutableList<Module>) -> Unit) {
        val modules = mutableListOf<Module>()
        addModules(modules)
        // Sorting uses Module's natural ordering. The same sorted list feeds the group, enabling,
        // and later initModules.
        pages = modules.sorted()
        rootGroup = ModuleGroup(
            decode("", 0xf1277aa6.toInt() xor 0x17b074d9),
            pages.map { page ->
                MockBuilder(page.name, page.description).apply {
                    page.attachBuilder(this)
                    for (listener in page.children)
                        attach(listener.name, listener.description, listener)
                }.snapshot()
            }
        )
        for (page in pages) {
            val logger = page.logger
            // Failures are isolated. A child that throws is logged and the others continue, but a
            // page whose enable throws never reaches its children.
            runCatching {
                page.enable()
                for (listener in page.children) {
                    val listenerLogger = listener.logger
                    runCatching { listener.enable() }.onFailure {
                        listenerLogger.error("${decode("", 894075096 - 1320383065)}${page.name}.${listener.name}", it)
                    }
                }
            }.onFailure {
                logger.error("${decode("", 1122179425 - 1548487394)}${page.name}", it)
            }
        }

        keyBinding = KeyBindingHandler.createKeyBinding(
            decode("", 0x1b1e3936 xor 0xfd893749.toInt()), 344,
        )
        KeyBindingHandler.register(keyBinding, ModuleManager::onTick)
    }

    @Hook
    fun onTick() {
        // Nothing happens while the window is null. The root group ticks only when the key check
        // returns false.
        ClientAccess.window?.let { window ->
            if (class_3675.method_15987(window.method_4490(), 341))
                EventHandlers.onControlHeld()
            else
                rootGroup.tick()
        }
    }

    @Hook
    fun initModules(category: Category) {
        for (page in pages) {
            val logger = page.logger
            // Mirrors the enabling loop: one failing page or child does not stop the others.
            runCatching {
                page.initialize()
                for (module in page.children) {
                    val moduleLogger = module.logger
                    runCatching { module.initialize() }.onFailure {
                        moduleLogger.error("${decode("", -795841347 + 369533378)}${page.name}.${module.name}", it)
                    }
                }
            }.onFailure {
                logger.error("${decode("", -600750471 - -174442502)}${page.name}", it)
            }
        }
    }

    // XORs every char with key + its index
    @Hook
    private fun decode(s: String, key: Int): String {
        val cs = s.toCharArray()
        for (i in cs.indices) {
            // The index is added to the key, so equal chars encode differently by position; with
            // key 5, index 0 uses 5 and index 2 uses 7.
            cs[i] = (cs[i].code xor (key + i)).toChar()
        }
        return String(cs)
    }
}
