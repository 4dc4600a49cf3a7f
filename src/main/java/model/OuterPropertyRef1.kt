package model

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

// Bound reference to a property of a PropertyHolder instance
open class OuterPropertyRef1 @Hook constructor(o: Any?) : PropertyReference0Impl(
    o, PropertyHolder::class.java,
    decode("", 1807642440 - 1223474711),
    decode("", -1813850547 - 1896949020), 0
) {
    @Hook
    override fun get(): Any? {
        return PropertyHolder.accessRef1Value(receiver as PropertyHolder)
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
