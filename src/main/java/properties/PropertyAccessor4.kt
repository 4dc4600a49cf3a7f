/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * by passing that receiver to PropertyOwner.valueForAccessor4, so reading the reference yields the
 * owner's value.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor4 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", 1508955463 - 1919208113), helper("", -889706170 - -479453520), 0) {
    /**
     * A null receiver, or one that is not a PropertyOwner, makes this cast throw rather than
     * return.
     */
    @Hook
    override fun get(): Any? = PropertyOwner.valueForAccessor4(this.receiver as PropertyOwner)
    companion object {
        // XORs each char with key plus its index
        @Hook
        private fun helper(string: String, key: Int): String {
            return String(string.toCharArray().mapIndexed { index, c -> c.code.xor(key + index).toChar() }.toCharArray())
        }
    }
}
