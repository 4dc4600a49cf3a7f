/*
 * Exposes static, Java-callable entry points that pass their arguments straight to
 * requireRegistry, subscribe and unsubscribe and return whatever those give back.
 */
package app.registry

import app.hud.requireRegistry
import app.hud.subscribe
import app.hud.unsubscribe
import app.potion.cooldown.Element
import app.serialization.Disposable

object Composer {
    @JvmStatic
    fun registrationOf(node: Disposable) = requireRegistry(node)

    @JvmStatic
    fun add(node: Disposable, element: Element<*>) = subscribe(node, element)

    @JvmStatic
    fun remove(node: Disposable, element: Element<*>) = unsubscribe(node, element)
}
