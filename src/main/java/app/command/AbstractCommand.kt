/*
 * Text node whose size follows its message. Each assignment re-measures the new string with the
 * client font and stores the result as the node's size. renderBody draws the stored message at the
 * node's origin with the node's colour.
 */
package app.command

import app.expr.HitResults
import app.lifecycle.ClientAccess
import app.serialization.Disposable
import net.minecraft.class_332

/** Node showing a line of text, sized to it */
open class AbstractCommand : Disposable() {
    var message = ""
        set(value) {
            field = value
            val font = ClientAccess.client.field_1772
            size = HitResults.create(font.method_1727(value).toDouble(), font.field_2000.toDouble())
        }

    override fun renderBody(gfx: class_332, delta: Float) {
        gfx.method_51433(ClientAccess.client.field_1772, message, 0, 0, color.argb(), true)
    }
}
