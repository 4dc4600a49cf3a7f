/*
 * Tests that ItemCooldownHud shows nothing until it is added under a Disposable. Once added, its
 * command message shows the name followed by the time left, and the name alone once the cooldown
 * is zero or has run out. The tests also check that the text is laid out beside the item when
 * rendered. The last test puts two huds in a spaced Shape row under the shared HudScreenHooks.root
 * and checks that one tick start positions the second after the first.
 */
package app.hud

import app.serialization.Disposable
import app.world.Shape
import net.minecraft.class_1799
import net.minecraft.class_310
import net.minecraft.class_332
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemCooldownHudTest {
    @Test
    fun showsTheItemAndTheNameWithTheTimeLeftOnceHosted() {
        val hud = ItemCooldownHud("Pearl", class_1799())
        hud.setCooldown(65_500)
        assertEquals("", hud.command.message)

        Disposable().addChild(hud)
        hud.refresh()
        // The regex accepts both 01:05 and 01:04 for 65_500, because time passes between
        // setCooldown and refresh.
        assertTrue(hud.command.message.matches(Regex("Pearl01:0[45]")), hud.command.message)
        hud.setCooldown(1_900)
        assertEquals("Pearl01", hud.command.message)
        // The longer cooldown is restored so that the width check below measures a message with a
        // time in it.
        hud.setCooldown(65_500)

        hud.update()
        assertEquals(18.0, hud.command.position.x)
        // Width is 18 plus 6 per character, so a 10-character message such as Pearl01:05 gives 78.
        assertEquals(18.0 + 6 * hud.command.message.length, hud.size.x)
        val gfx = class_332()
        hud.render(gfx, 0f)
        assertTrue("item 0.0,-3.0" in gfx.drawn, gfx.drawn.toString())
        assertTrue(gfx.drawn.any { it.startsWith("text \"${hud.command.message}\" 18.0,3.5") }, gfx.drawn.toString())
    }

    @Test
    fun showsTheNameAloneForNoOrAPassedCooldown() {
        val hud = Disposable().addChild(ItemCooldownHud("Pearl", class_1799()))
        hud.setCooldown(65_500)
        hud.setCooldown(0)
        assertEquals("Pearl", hud.command.message)
        hud.setCooldown(1)
        // Sleeping lets the 1 cooldown expire, so refresh falls back to the name alone.
        Thread.sleep(5)
        hud.refresh()
        assertEquals("Pearl", hud.command.message)
    }

    @Test
    fun aRowOfThemSettlesInOneTick() {
        val row = Shape().apply { spacing = 4.0 }
        val a = row.addChild(ItemCooldownHud("Pearl", class_1799()))
        val b = row.addChild(ItemCooldownHud("Rod", class_1799()))
        HudScreenHooks.root.addChild(row)
        try {
            a.setCooldown(65_500)
            HudScreenHooks.onClientTickStart(class_310.method_1551())
            // The second hud starts at the first one's width plus the row's 4.0 spacing.
            assertEquals(a.size.x + 4.0, b.position.x)
        } finally {
            // The row is removed from the shared root even on failure, so later tests see no
            // leftover huds.
            HudScreenHooks.root.removeChild(row)
        }
    }
}
