package model

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

// Bound reference to a property of a PropertyHolder instance
open class OuterPropertyRef6 @Hook constructor(o: Any?) : PropertyReference0Impl(
    o, PropertyHolder::class.java,
    decode("", -1244342895 + 1661308154),
    decode("", -733801529 + 1150766788), 0
) {
    @Hook
    override fun get(): Any? {
        return (receiver as PropertyHolder).ref6Value()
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
