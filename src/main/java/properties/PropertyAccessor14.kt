/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * through PropertyOwner.valueForAccessor8, the same function PropertyAccessor8 and
 * PropertyAccessor17 read from.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor14 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", -2018785275 + 2010210787), helper("", 1461097075 - 1469671563), 0) {
    /**
     * A null receiver, or one that is not a PropertyOwner, makes this cast throw rather than
     * return.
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
