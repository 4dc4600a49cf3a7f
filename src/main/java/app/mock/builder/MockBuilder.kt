/*
 * Gathers definitions, state holders and child snapshots into ordered, duplicate-free sets, then
 * copies them into a Snapshot. A Property adds a definition and a state entry, and if its target
 * is a Listener, that listener gets this builder. attach builds a child labelled with this
 * builder's key and stores the child's snapshot.
 */
package app.mock.builder

import app.state.StateHolder
import app.codec.Element
import app.crypto.Accessors
import app.crypto.Definition
import app.lifecycle.Property
import app.lifecycle.Snapshot
import app.listener.Listener
import app.listener.Target2
import app.potion.cooldown.disposable
import app.serialization.Disposable
import app.stub.lazyElement
import app.subscription.register
import kotlin.reflect.KProperty0
import unnamed.Hook

class MockBuilder @Hook constructor(val key: String, val name: String, val label: String? = null) {
  private val definitions: MutableSet<Definition> = LinkedHashSet()
  private val properties: MutableSet<StateHolder<*>> = LinkedHashSet()
  private val snapshots: MutableSet<Snapshot> = LinkedHashSet()

  @Hook fun addProperties(key: String, name: String = "", vararg properties: KProperty0<*>) {
    // Accessors that are a Property are not accepted here
    if (properties.any { Accessors.accessorOf(it) is Property }) throw RuntimeException()
    // Properties with no accessor are dropped by mapNotNull without error.
    define(key, name, *properties.mapNotNull(Accessors::accessorOf).toTypedArray())
  }

  @Hook fun addProperty(property: KProperty0<*>) {
    // Throws if there is no accessor or it is not a Property.
    addProperty(Accessors.accessorOf(property)!! as Property)
  }

  @Hook fun addProperty(property: Property) {
    definitions += Definition(property.key(), "", property.isValid, setOf(property))
    properties += property
    if (property.target() !is Listener) return
    (property.target() as Listener).attach(this)
  }

  @Hook fun addState(property: StateHolder<*>) {
    properties += property
  }

  @Hook fun define(key: String, name: String = "", vararg elements: Element) {
    // Valid only if at least one StateHolder element is valid, so with no StateHolders it is
    // false.
    definitions += Definition(key, name, elements.filterIsInstance<StateHolder<*>>().any { it.isValid }, elements.toSet())
    properties += elements.filterIsInstance<StateHolder<*>>()
  }

  @Hook fun stub(key: String, name: String = "", label: String, function: () -> Unit) {
    define(key, name, lazyElement { disposable<Disposable>(label) { register().subscribe<Target2> { _, _ -> function() } } })
  }

  @Hook fun attach(key: String, name: String, target: Listener) {
    val builder = MockBuilder(key, name, this.key)
    target.attach(builder)
    // The child is snapshotted right after attach returns, so later changes to it are not
    // recorded.
    snapshots += builder.snapshot()
  }

  /**
   * toSet copies each set, so later additions leave this snapshot unchanged.
   */
  @Hook fun snapshot() = Snapshot(key, name, label, definitions.toSet(), properties.toSet(), snapshots.toSet())
}
