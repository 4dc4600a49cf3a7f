package app.json.binding

import app.event.Edge
import net.minecraft.class_332

/** Fired after the body of a node is drawn, before its children */
class Post(val gfx: class_332, val delta: Float) : Edge
