/*
 * Holds a list of texts; the vararg constructor wraps its argument array as that list.
 */
package core.buffer

import net.minecraft.class_2561

class TextBuilder(val texts: List<class_2561>) {
    constructor(vararg texts: class_2561) : this(texts.asList())
}
