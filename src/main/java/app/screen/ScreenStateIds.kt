/*
 * Makes a class_2960 from a namespace and path; the namespace defaults to "minecraft".
 */
package app.screen

import net.minecraft.class_2960

object ScreenStateIds {
    fun identifier(namespace: String = "minecraft", path: String): class_2960 = class_2960.method_60655(namespace, path)
}
