package app.render

import app.event.Edge
import net.minecraft.class_332

/** Fired before the body of a node is drawn */
class Render(val gfx: class_332, val delta: Float) : Edge
