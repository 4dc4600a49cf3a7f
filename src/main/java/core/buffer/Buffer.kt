package core.buffer

import app.event.Edge
import app.potion.cooldown.Element

/** Element that hands each event fired on its node to [block] */
@Suppress("UNCHECKED_CAST")
class Buffer<T>(block: (T) -> Unit) : Element<Edge>(Edge::class.java, { block(it as T); false })
