/*
 * MockBuilder collects property groups, owned properties, stubs and nested builders, and
 * snapshot() turns them into a tree of definitions and child snapshots. A listener attached to the
 * builder is called once for the page builder through the owned property. It is called again for
 * the nested builder it creates. A stub gives a disabled definition whose single part carries its
 * label as the tooltip.
 */
package app.mock.builder

import app.lifecycle.Property
import app.listener.Listener
import app.settings.Setting
import app.state.StateHolder
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class MockBuilderTest {
    private val state = StateHolder("on")
    private val unset = StateHolder<String>(null)
    private val property = Property("owned", null, 1)

    @Test
    fun snapshotHoldsPropertiesStatesDefinitionsStubsAndNestedBuilders() {
        val attachedTo = mutableListOf<String>()
        val listener = object : Listener {
            override fun attach(builder: MockBuilder) = builder.addState(unset).also { attachedTo += builder.key }
        }
        val owned = Property("listened", listener, 2)
        val builder = MockBuilder("page", "Page")
        builder.addProperties("props", "Props", ::state, ::unset)
        builder.addProperty(owned)
        builder.stub("stub", "Stub", "label") {}
        builder.attach("child", "Child", listener)
        val snapshot = builder.snapshot()

        assertEquals(
            listOf("props Props true", "listened  true", "stub Stub false"),
            snapshot.definitions.map { "${it.text()} ${it.title()} ${it.isEnabled()}" },
        )
        // One addProperties call groups both states into a single definition.
        assertEquals(setOf(state, unset), snapshot.definitions.first().elements())
        // properties gathers the grouped states and the owned property together.
        assertEquals(setOf(state, unset, owned), snapshot.properties)
        assertEquals(listOf("page", "child"), attachedTo)
        val child = snapshot.snapshots.single()
        // The nested snapshot takes the parent's key as its label.
        assertEquals(listOf("child", "Child", "page"), listOf(child.key, child.name, child.label))

        val stub = snapshot.definitions.last().elements().single()
        val part = stub.parts().single()
        assertEquals(listOf("label"), part.tooltip)

        // A Property reference in place of a StateHolder is refused with a RuntimeException.
        assertThrows(RuntimeException::class.java) { builder.addProperties("bad", "", ::property) }
        // A Setting's enabled state gets a tag ending in the setting's key.
        assertTrue(Setting("volume", "", Int::class.java, StateHolder(true), { 1 }, { _, _ -> }, { true }).enabled.tag.endsWith("volume"))
    }
}
