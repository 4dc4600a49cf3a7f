/*
 * Bundles a callback with the reflective type it accepts and the executor meant to run it. Its
 * toString prints each of the three fields after a prefix produced by the companion's XOR helper,
 * then closes with a parenthesis.
 */
package app.world

import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * A callback together with the type it expects and the executor it is run on.
 */
public data class CallbackRequest<T : Any>(
    public val type: Type,
    public val executor: Executor,
    public val callback: (T) -> Unit,
) {
    override fun toString(): String =
        buildString {
            append(xorChars("", 838391275)).append(this@CallbackRequest.type)
            append(xorChars("", 838391275)).append(this@CallbackRequest.executor)
            append(xorChars("", 838391275)).append(this@CallbackRequest.callback)
            append(')')
        }

    private companion object {
        /**
         * XORs each character code with k plus that character's index, so the key grows by one per
         * position.
         */
        internal fun xorChars(s: String, k: Int): String =
            s.mapIndexed { i, c -> (c.code xor (k + i)).toChar() }.joinToString("")
    }
}
