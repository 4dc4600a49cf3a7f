package app.config

import net.minecraft.class_437

/** Screens on which the widget tree takes the input */
object ScreenFilter {
    val excluded: MutableSet<Class<out class_437>> = HashSet()

    fun isExcluded(screen: class_437) = screen.javaClass in excluded
}
