/*
 * A Shape that pairs an item element with a text command whose message shows the name, plus a
 * formatted elapsed value while a cooldown mark is still pending. setCooldown stores a monotonic
 * time mark and then calls refresh to rebuild the message. refresh returns early while the hud has
 * no parent, so a call made before it is attached leaves the message unchanged.
 */
package app.hud

import app.command.AbstractCommand
import app.config.format
import app.expr.rgb
import app.expr.HitResults
import app.hud.element.ItemElement
import app.item.ItemElements
import app.potion.cooldown.text
import app.screen.ScreenState
import app.time.elapsed
import app.time.markAfter
import app.world.Shape
import net.minecraft.class_1799
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class ItemCooldownHud(
    val name: String,
    stack: class_1799,
) : Shape() {
    val element: ItemElement = addChild(ItemElements.create(stack, ::setupElement))
    val command: AbstractCommand = addChild(text { setupCommand(this) })

    var cooldownMark: TimeMark? = null

    init {
        spacing = 2.0
        mode = ScreenState.Mode.defaultMode
        enabled = true
    }

    fun setCooldown(cooldownMs: Long) {
        cooldownMark =
            when {
                // A zero or negative value clears the mark; for example, setCooldown(0) makes
                // refresh show only the name.
                cooldownMs <= 0L ->
                    null

                else ->
                    TimeSource.Monotonic.markAfter(cooldownMs.milliseconds)
            }

        refresh()
    }

    fun refresh() {
        if (parent == null) return

        // A local copy lets the null check smart-cast the mutable property.
        val cooldownMark = cooldownMark

        command.message = (
            when {
                cooldownMark == null ||
                        cooldownMark.hasPassedNow() ->
                    name + ""

                else ->
                    name + "" + cooldownMark.elapsed().format()
            }
        )
    }

    companion object {

        private fun setupCommand(cmd: AbstractCommand) {
            cmd.visible = true
        }

        private fun setupElement(elem: ItemElement) {
            elem.offset = HitResults.create(y = -3.0)
            elem.color = rgb(0.6, 0.6, 1.0)
        }

    }

}
