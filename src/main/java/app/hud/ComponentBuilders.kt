package app.hud

import app.potion.cooldown.ElementBuilder

// Default body for elementBuilder: leaves the builder unchanged.
fun noOp(builder: ElementBuilder) {

}

inline fun elementBuilder(
    path: String = "",
    name: String = "",
    crossinline body: ElementBuilder.() -> Unit = { noOp(this) }
): ElementBuilder =
    ElementBuilder(path, name).apply(body)
