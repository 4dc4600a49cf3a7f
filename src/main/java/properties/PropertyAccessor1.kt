/*
 * Binds a PropertyReference0Impl to a receiver with PropertyOwner as owner class, and answers get
 * by passing that receiver to PropertyOwner.valueForAccessor1, so reading the reference yields the
 * owner's value.
 */
package properties

import kotlin.jvm.internal.PropertyReference0Impl
import unnamed.Hook

class PropertyAccessor1 @Hook constructor(o: Any?) : PropertyReference0Impl(o, PropertyOwner::class.java, helper("", 0x7AE4A9C8 xor 0x9D7B4FFB.toInt()), helper("", 0xAAD35B54.toInt() xor 0x4D4CBD67), 0) {
    /**
     * The receiver cast is a non-null cast, so a null receiver or one that is not a PropertyOwner
     * throws instead of returning a value.
     */
    @Hook
    override fun get(): Any? = PropertyOwner.valueForAccessor1(this.receiver as PropertyOwner)
    companion object {
        // XORs each char with key plus its index
        @Hook
        private fun helper(string: String, key: Int): String {
            return String(string.toCharArray().mapIndexed { index, c -> c.code.xor(key + index).toChar() }.toCharArray())
        }
    }
}
