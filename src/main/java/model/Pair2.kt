/*
 * Holds two ValueType values in a data class implementing PairedValues; toString joins decoded
 * text pieces with first and second, ending in a closing parenthesis.
 */
package model

import common.PairedValues
import unnamed.Hook
import values.ValueType

data class Pair2 @Hook constructor(val first:  ValueType, val second:  ValueType) : PairedValues {
    @Hook
    override fun toString(): String {
        return StringBuilder()
            .append(decode("", 0x3e0fbd5a xor 0xfbf51b48.toInt())).append(first)
            .append(decode("", 1386695938 - -1934842128)).append(second).append(')').toString()
    }

companion object {
    // XORs each char with the salt plus its index
    @Hook
    private fun decode(source: String, salt: Int): String {
        var s = source.toCharArray()
        for (i1 in s.indices) {
            // Applying the same salt-plus-index XOR twice gives back the input.
            s[i1] = (s[i1].code xor (salt + i1)).toChar()
        }
        return String(s)
    }
}
}
