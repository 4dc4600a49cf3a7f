/*
 * Holds two Elements as a RenderHook. Two pairs are equal only when both elements are the same
 * instances. The hash code combines the elements' own hash codes, so identical pairs always hash
 * alike.
 */
package app.event

import app.model.Element
import app.serialization.RenderHook

data class TextPair(
    val first: Element,
    val second: Element,
) : RenderHook {
    /**
     * For example, element hashes 2 and 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = first.hashCode() * 31 + second.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextPair) return false
        // Reference comparison means pairs holding equal but distinct elements are unequal.
        if (first !== other.first) return false
        if (second !== other.second) return false
        return true
    }

    override fun toString() =
        decodeString("", -1812704092) + "$first" + decodeString("", -1812704092) + "$second)"
}

// XOR-decodes an obfuscated string with a key that grows by one per character
private fun decodeString(s: String, shift: Int): String {
    val chars = s.toCharArray()
    for (index in chars.indices) {
        chars[index] = (chars[index].code xor (shift + index)).toChar()
    }
    return String(chars)
}
