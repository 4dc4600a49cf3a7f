/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * by passing that receiver to PropertyOwner.valueForAccessor11, so reading the reference yields
 * the owner's value.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor11 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", -900633634 + 588212380), helper("", 0x7DC7799 xor 0xEABCA3E3.toInt()), 0) {
    /**
     * The receiver cast is a non-null cast, so a null receiver or one that is not a PropertyOwner
     * throws instead of returning a value.
     */
    @Hook
    override fun get(): Any? = PropertyOwner.valueForAccessor11(this.receiver as PropertyOwner)
    companion object {
        // XORs each char with key plus its index
        @Hook
        private fun helper(string: String, key: Int): String {
            return String(string.toCharArray().mapIndexed { index, c -> c.code.xor(key + index).toChar() }.toCharArray())
        }
    }
}
