/*
 * Immutable data record of a keyed, named entry with an optional label, plus sets of definitions,
 * states and nested snapshots.
 */
package app.lifecycle

import app.crypto.Definition
import app.state.StateHolder

data class Snapshot(
    val key: String,
    val name: String,
    val label: String?,
    val definitions: Set<Definition>,
    val properties: Set<StateHolder<*>>,
    val snapshots: Set<Snapshot>,
)
