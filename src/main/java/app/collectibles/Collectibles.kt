package app.collectibles

import app.input.KeyMapper
import app.lifecycle.ClientAccess
import net.minecraft.class_2561
import net.minecraft.class_332

object Collectibles {
    object Renderer {
        /** Draws [lines] as a tooltip at the mouse */
        fun drawTooltip(gfx: class_332, delta: Float, lines: List<String>) {
            val mouse = KeyMapper.map(ClientAccess.mouse)
            gfx.method_51434(ClientAccess.client.field_1772, lines.map(class_2561::method_30163), mouse.x.toInt(), mouse.y.toInt())
        }
    }
}
