package core.buffer

import app.event.Edge
import app.potion.cooldown.Element

/** Element that hands each event of [type] fired on its node to [block] */
class Buffer<T : Edge>(type: Class<T>, block: (T) -> Unit) : Element<T>(type, { block(it); false })
