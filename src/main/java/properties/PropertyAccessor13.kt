/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * through PropertyOwner.valueForAccessor9, the same function PropertyAccessor9 and
 * PropertyAccessor12 read from.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor13 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", -947691897 - 1790885624), helper("", 0x8F05C5FB.toInt() xor 0xD3C15A74.toInt()), 0) {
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
