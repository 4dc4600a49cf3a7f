/*
 * Both overloads construct a TextBuilder from the given texts, run the optional receiver block on
 * it, then return that same builder.
 */
package app.event

import core.buffer.TextBuilder
import net.minecraft.class_2561

fun buildTextBuilder(
    texts: Array<out class_2561>,
    function: TextBuilder.() -> Unit = {},
): TextBuilder {
    // The spread operator passes the array's elements as varargs.
    val builder = TextBuilder(*texts)
    builder.function()
    return builder
}

fun buildTextBuilder(
    texts: List<class_2561>,
    function: TextBuilder.() -> Unit = {},
): TextBuilder {
    val builder = TextBuilder(texts)
    builder.function()
    return builder
}
