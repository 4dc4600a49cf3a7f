package app.lifecycle

import net.minecraft.class_1041
import net.minecraft.class_310
import net.minecraft.class_312
import net.minecraft.class_437

/** The game's client and the parts of it the mod reads. */
object ClientAccess {
    @JvmStatic
    val client: class_310
        get() = class_310.method_1551()

    val window: class_1041?
        get() = client.method_22683()

    val mouse: class_312
        get() = client.field_1729

    /** The open screen, or null in game */
    val screen: class_437?
        get() = client.field_1755
}
