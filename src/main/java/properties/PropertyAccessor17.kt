/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * through PropertyOwner.valueForAccessor8, the same function PropertyAccessor8 and
 * PropertyAccessor14 read from.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor17 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", 0x96659EE6.toInt() xor 0x26493FB), helper("", 0xAF99F9B4.toInt() xor 0x3B98F4A9), 0) {
    /**
     * The receiver cast is a non-null cast, so a null receiver or one that is not a PropertyOwner
     * throws instead of returning a value.
     */
    @Hook
    override fun get(): Any? = PropertyOwner.valueForAccessor8(this.receiver as PropertyOwner)
    companion object {
        // XORs each char with key plus its index
        @Hook
        private fun helper(string: String, key: Int): String {
            return String(string.toCharArray().mapIndexed { index, c -> c.code.xor(key + index).toChar() }.toCharArray())
        }
    }
}
