package app.expr

import app.event.Edge
import net.minecraft.class_332

/** Fired after the children of a node are drawn */
class Finish(val gfx: class_332, val delta: Float) : Edge
