/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * through PropertyOwner.valueForAccessor15, the same function PropertyAccessor15 reads from.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor16 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", -431316969 + 341045766), helper("", -1642414925 - -1552143722), 0) {
    /**
     * A null receiver, or one that is not a PropertyOwner, makes this cast throw rather than
     * return.
     */
    @Hook
    override fun get(): Any? = PropertyOwner.valueForAccessor15(this.receiver as PropertyOwner)
    companion object {
        // XORs each char with key plus its index
        @Hook
        private fun helper(string: String, key: Int): String {
            return String(string.toCharArray().mapIndexed { index, c -> c.code.xor(key + index).toChar() }.toCharArray())
        }
    }
}
