/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * by passing that receiver to PropertyOwner.valueForAccessor10, so reading the reference yields
 * the owner's value.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor10 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", 1896809189 - -1499281135), helper("", 1990450555 - -1405639769), 0) {
    /**
     * A null receiver, or one that is not a PropertyOwner, makes this cast throw rather than
     * return.
     */
    @Hook
    override fun get(): Any? = PropertyOwner.valueForAccessor10(this.receiver as PropertyOwner)
    companion object {
        // XORs each char with key plus its index
        @Hook
        private fun helper(string: String, key: Int): String {
            return String(string.toCharArray().mapIndexed { index, c -> c.code.xor(key + index).toChar() }.toCharArray())
        }
    }
}
