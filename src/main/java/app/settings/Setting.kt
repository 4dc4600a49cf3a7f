package app.settings

import app.state.StateHolder
import java.lang.reflect.Type

/**
 * A typed application setting.
 *
 * @param key identifier of the setting
 * @param label label of the setting
 * @param type the [Type] of the setting value
 * @param enabled state holder for whether the setting is enabled
 * @param defaultValue lambda returning the default value
 * @param onChange callback receiving the key and a value
 * @param condition predicate for the setting
 */
data class Setting<T : Any>(
    val key: String,
    val label: String,
    val type: Type,
    val enabled: StateHolder<Boolean>,
    val defaultValue: () -> T,
    val onChange: (key: String, value: T?) -> Unit,
    val condition: () -> Boolean
) {
    init {
        enabled.setTag("${xorChars("", 590606308 - -365462204)}$key")
    }

    companion object {
        private fun xorChars(s: String, seed: Int): String {
            val chars = s.toCharArray()
            for (i in chars.indices) {
                chars[i] = (chars[i].code xor (seed + i)).toChar()
            }
            return String(chars)
        }
    }
}
