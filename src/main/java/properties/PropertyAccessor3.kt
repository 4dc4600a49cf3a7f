/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * through PropertyOwner.valueForAccessor3, the same function PropertyAccessor6 reads from.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor3 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", 2076711672 - 795434909), helper("", -62545812 - -1343822575), 0) {
    /**
     * A null receiver, or one that is not a PropertyOwner, makes this cast throw rather than
     * return.
     */
    @Hook
    override fun get(): Any? = PropertyOwner.valueForAccessor3(this.receiver as PropertyOwner)
    companion object {
        // XORs each char with key plus its index
        @Hook
        private fun helper(string: String, key: Int): String {
            return String(string.toCharArray().mapIndexed { index, c -> c.code.xor(key + index).toChar() }.toCharArray())
        }
    }
}
