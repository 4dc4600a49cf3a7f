package app.collectibles

import app.screen.ScreenState

/**
 * Clipping settings of a node: a scissor or a clip rect from [pivot] to [anchor] (default: the node's size),
 * set before the body ([isFloating]) or after it; a hidden one only keeps the children's clips apart.
 */
class Collectible(
    val isScissor: Boolean = false,
    val isFloating: Boolean = false,
    val isHidden: Boolean = false,
    val anchor: ScreenState? = null,
    val pivot: ScreenState? = null,
)
