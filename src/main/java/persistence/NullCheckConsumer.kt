/*
 * Function object that accepts any non-null value and does nothing with it. It throws through
 * Kotlin's intrinsic parameter check on null.
 */
package persistence

import kotlin.jvm.internal.Intrinsics

import unnamed.Hook

object NullCheckConsumer : Function1<Any, Unit> {

    @Hook
    override fun invoke(obj: Any) {
        consume(obj)
    }

    @Hook
    fun consume(obj: Any) {
        // The check fails only for null. Any non-null obj returns with nothing changed.
        Intrinsics.checkNotNullParameter(obj, xorChars("", -1277363140 + 1165223795))
    }

    @Hook
    private fun xorChars(s: String, k: Int): String = buildString(s.length) {
        for (i in s.indices) append(s[i].code.xor(k.plus(i)).toChar())
    }


}
