/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * through PropertyOwner.valueForAccessor9, the same function PropertyAccessor9 and
 * PropertyAccessor13 read from.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor12 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", 0x3B90C9C2 xor 0xD78890FD.toInt()), helper("", -1872815657 + 1538867048), 0) {
    /**
     * The receiver cast is a non-null cast, so a null receiver or one that is not a PropertyOwner
     * throws instead of returning a value.
     */
    @Hook
    override fun get(): Any? = PropertyOwner.valueForAccessor9(this.receiver as PropertyOwner)
    companion object {
        // XORs each char with key plus its index
        @Hook
        private fun helper(string: String, key: Int): String {
            return String(string.toCharArray().mapIndexed { index, c -> c.code.xor(key + index).toChar() }.toCharArray())
        }
    }
}
