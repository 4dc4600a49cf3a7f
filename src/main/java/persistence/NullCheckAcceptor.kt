/*
 * Singleton one-argument function that throws on a null argument and otherwise does nothing. Both
 * invoke and consume run the same check.
 */
package persistence

import kotlin.jvm.internal.Intrinsics

import unnamed.Hook

object NullCheckAcceptor : Function1<Any, Unit> {

    @Hook
    override fun invoke(t: Any) {
        // invoke delegates to consume, so a call through the Function1 interface behaves the same
        // as a direct call.
        consume(t)
    }

    @Hook
    fun consume(t: Any) {
        Intrinsics.checkNotNullParameter(t, xorChars("", 0x96b3a42 xor 0x8c46a97d.toInt()))
    }

    /**
     * XORs each character with k plus its index, so the same character at different positions maps
     * to different output.
     */
    @Hook
    private fun xorChars(s: String, k: Int): String = buildString(s.length) {
        for (i in s.indices) append(s[i].code.xor(k.plus(i)).toChar())
    }

}
