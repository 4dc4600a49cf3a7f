package app.screen

import net.minecraft.class_4587
import org.joml.Quaternionf
import org.joml.Vector3f

object Geometry {
    /** Translation of the current matrix */
    fun translationOf(matrices: class_4587): Vector3f = matrices.method_23760().method_23761().getTranslation(Vector3f())

    /** Rotates by the given angles in degrees, about x, then y, then z */
    fun rotate(matrices: class_4587, x: Double, y: Double, z: Double) {
        matrices.method_22907(Quaternionf().rotationXYZ(Math.toRadians(x).toFloat(), Math.toRadians(y).toFloat(), Math.toRadians(z).toFloat()))
    }
}
