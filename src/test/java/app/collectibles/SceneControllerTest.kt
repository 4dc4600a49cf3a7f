/*
 * Builds scenes on a bare Group through SceneController and checks the nodes it adds: a single
 * placeholder, text rows holding two bars, and one painted node per Definition with a frame that
 * takes over each element's parts. root.update() lays out positions and sizes, and root.tick()
 * advances the fade-in colour of new entries.
 */
package app.collectibles

import app.codec.Element
import app.command.AbstractCommand
import app.crypto.Definition
import app.expr.HitResults
import app.serialization.Disposable
import app.world.Shape
import color.Color
import core.Group
import core.buffer.Painter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SceneControllerTest {
    @Test
    fun addsTextRowsWithTwoBarsInAColumnAfterThePlaceholder() {
        val root = Group()
        val scene = SceneController(root)
        scene.addPlaceholderIfEmpty()
        // Calling it twice still leaves one child, so the placeholder is added only while the
        // scene is empty.
        scene.addPlaceholderIfEmpty()
        assertEquals(1, root.children.size)

        val row = scene.addText("Hello")
        assertEquals("Hello", row.message)
        val bars = row.children.map { it as Painter }
        // The bars sit 6 to either side of the row; each is (300 - 30) / 2 = 135 wide and 0.5
        // high.
        assertEquals(listOf(HitResults.create(-6.0), HitResults.create(6.0)), bars.map { it.position })
        assertEquals(List(2) { HitResults.create((300 - 30) / 2.0, 0.5) }, bars.map { it.size })

        root.update()
        assertEquals(9.0, row.position.y)
        assertEquals(HitResults.create(30.0, 18.0), root.size)
    }

    @Test
    fun paintsOneNodePerDefinitionKeepingOnlyEnabledOnesWhenAskedAndClears() {
        val root = Group()
        val scene = SceneController(root)
        val part = Disposable()
        val on = Definition("key", "Title", true, setOf(object : Element {
            override fun parts() = listOf(part)
        }))
        val off = Definition("off", " ", false, emptySet())
        // With the first argument true, only the enabled definition gets a node.
        scene.updateAll(true, listOf(on, off))
        assertEquals(1, root.children.size)

        val node = root.children.single() as Painter
        val (group, frame) = node.children.toList()
        // The element's parts are reparented into the frame, a Shape and the second child of the
        // painted node.
        assertTrue(part.parent === frame && frame is Shape)
        val (box, title) = (group as Group).children.toList()
        assertEquals("key", ((box as Shape).children.single() as AbstractCommand).message)
        assertEquals("Title", (title as AbstractCommand).message)

        scene.update(false, off)
        assertEquals(1, ((root.children.last() as Painter).children.first() as Group).children.size)
        scene.clear()
        assertTrue(scene.isEmpty())
        // clear detaches the painted nodes, so this node loses its parent.
        assertNull(node.parent)
    }

    @Test
    fun entriesStackOneUnderTheOtherStyledAndFadingIn() {
        val root = Group()
        val part = Disposable().apply { size = HitResults.create(4.0, 30.0) }
        SceneController(root).updateAll(false, listOf("a", "b", "c").map { key ->
            Definition(key, "", true, if (key == "b") setOf(object : Element { override fun parts() = listOf(part) }) else emptySet())
        })
        root.update()
        val entries = root.children.toList()
        // Entries stack downward. a to b is 13.5 and b to c is 31, because only b holds the
        // 30-high part.
        assertEquals(listOf(0.0, 13.5, 44.5), entries.map { it.position.y })
        assertEquals(HitResults.create(y = 11.0), entries[0].offset)
        assertEquals(1.5, (((entries[0].children.first() as Group).children.first() as Shape).children.single() as AbstractCommand).scale.x)

        // New entries start fully transparent, and ten ticks raise alpha to 0.247.
        assertEquals(0f, entries[0].color.alpha)
        repeat(10) { root.tick() }
        assertEquals(Color(0f, 0f, 0f, 0.247f), entries[0].color)
    }
}
