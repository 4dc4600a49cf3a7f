/*
 * Stateless function object whose only effect is Kotlin's runtime null check on its argument. A
 * non-null argument passes through unchanged.
 */
package persistence

import kotlin.jvm.internal.Intrinsics

import unnamed.Hook

object NullCheckAcceptorThree : Function1<Any, Unit> {

    @Hook
    override fun invoke(t: Any) {
        consume(t)
    }

    @Hook
    fun consume(t: Any) {
        // Throws if t is null, which can still happen when Java code calls this or the call goes
        // through erased generics.
        Intrinsics.checkNotNullParameter(t, xorChars("", -424000943 + 1222576688))
    }

    @Hook
    private fun xorChars(s: String, k: Int): String = buildString(s.length) {
        for (i in s.indices) append(s[i].code.xor(k.plus(i)).toChar())
    }

}
