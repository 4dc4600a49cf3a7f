package app.world

import app.lifecycle.Snapshot
import app.serialization.Disposable

class ModuleGroup(val name: String, val snapshots: List<Snapshot>) : Disposable()
