package app.mock.builder

import app.event.Edge
import app.serialization.Disposable

/** Fired on a node when [child] was attached below it */
class Attached(val child: Disposable) : Edge
