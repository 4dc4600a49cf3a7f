package model

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

// Bound reference to a property of a PropertyHolder instance
open class OuterPropertyRef2 @Hook constructor(o: Any?) : PropertyReference0Impl(
    o, PropertyHolder::class.java,
    decode("", 0x80a2ee7e.toInt() xor 0x40b810db),
    decode("", 0x68628fe7 xor 0xa8787142.toInt()), 0
) {
    @Hook
    override fun get(): Any? {
        return PropertyHolder.accessRef2Value(receiver as PropertyHolder)
    }

companion object {
    // XORs each char with the salt plus its index
    @Hook
    private fun decode(source: String, salt: Int): String {
        var s = source.toCharArray()
        for (i1 in s.indices) {
            s[i1] = (s[i1].code xor (salt + i1)).toChar()
        }
        return String(s)
    }
}
}
