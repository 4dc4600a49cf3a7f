package app.collectibles

import app.input.KeyMapper
import app.lifecycle.ClientAccess
import net.minecraft.class_2561
import net.minecraft.class_332
import org.joml.Matrix4f
import org.joml.Vector3f
import kotlin.math.roundToInt

object Collectibles {
    object Renderer {
        /** Draws [lines] as a tooltip at the mouse (undoing the node's transforms on the matrix stack) */
        fun drawTooltip(gfx: class_332, delta: Float, lines: List<String>) {
            val mouse = KeyMapper.map(ClientAccess.mouse)
            val at = gfx.method_51448().method_23760().method_23761().invert(Matrix4f()).transformPosition(Vector3f(mouse.x.toFloat(), mouse.y.toFloat(), 0f))
            gfx.method_51434(ClientAccess.client.field_1772, lines.map(class_2561::method_30163), at.x.roundToInt(), at.y.roundToInt())
        }
    }
}
