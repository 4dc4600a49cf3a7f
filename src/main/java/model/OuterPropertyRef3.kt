package model

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

// Bound reference to a property of a PropertyHolder instance
open class OuterPropertyRef3 @Hook constructor(o: Any?) : PropertyReference0Impl(
    o, PropertyHolder::class.java,
    decode("", 1370467336 - 1447055108),
    decode("", -628883378 + 552295606), 0
) {
    @Hook
    override fun get(): Any? {
        return PropertyHolder.accessRef3Value(receiver as PropertyHolder)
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
