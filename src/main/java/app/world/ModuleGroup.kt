package app.world

import app.collectibles.SceneController
import app.config.ScreenFilter
import app.crypto.Definition
import app.expr.HitResults
import app.hud.HudScreenHooks
import app.lifecycle.ClientAccess
import app.lifecycle.Snapshot
import app.potion.cooldown.Element
import app.serialization.Disposable
import app.serialization.ScreenHooks
import app.tick.Tick
import core.Group
import net.minecraft.class_437

/** The module menu: a tick opens its screen and puts the entries of every definition on the HUD root */
class ModuleGroup(val name: String, val snapshots: List<Snapshot>) : Disposable() {
    /** The menu's screen, on which the widget tree takes the input */
    class MenuScreen : class_437()

    init {
        ScreenFilter.excluded += MenuScreen::class.java
        register(Element(Tick::class.java) { open(); false })
    }

    fun open() {
        val entries = Group().apply { setPlacement(HitResults.create(0.5, 0.5)) }
        SceneController(entries).apply {
            updateAll(false, snapshots.flatMap(::definitionsOf))
            addPlaceholderIfEmpty()
        }
        val screen = MenuScreen()
        ScreenHooks.wrap(screen).closeEvent.register(Runnable { HudScreenHooks.root.removeChild(entries) })
        HudScreenHooks.root.addChild(entries)
        ClientAccess.client.method_1507(screen)
    }

    private fun definitionsOf(snapshot: Snapshot): Set<Definition> =
        snapshot.definitions + snapshot.snapshots.flatMap(::definitionsOf)
}
