/*
 * Immutable holder of a key, a title, an enabled flag and an element set; text() returns the key.
 */
package app.crypto

import app.codec.Element

class Definition(
    private val key: String,
    private val name: String,
    private val enabled: Boolean,
    private val elements: Set<Element>,
) {
    fun text(): String = key

    fun title(): String = name

    fun isEnabled(): Boolean = enabled

    fun elements(): Set<Element> = elements
}
