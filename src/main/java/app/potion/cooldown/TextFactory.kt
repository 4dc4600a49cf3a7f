/*
 * Builds AbstractCommand objects whose message comes from a text, then applies a setup callback.
 */
package app.potion.cooldown

import app.command.AbstractCommand

object TextFactory {
    fun create(text: String, setup: (AbstractCommand) -> Unit) = plain(text).also(setup)

    fun plain(text: String) = AbstractCommand().apply { message = text }
}

fun text(setup: AbstractCommand.() -> Unit) = AbstractCommand().apply(setup)
