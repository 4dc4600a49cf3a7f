/*
 * Holds the entity, matrix stack and vertex consumers for one render call. configure must run
 * before any property or immediateVertexConsumers is read, because an unset lateinit field throws
 * when accessed.
 */
package app.world

import app.serialization.RenderHook
import net.minecraft.class_1297
import net.minecraft.class_4587
import net.minecraft.class_4597

/**
 * Holds the entity, matrix stack and vertex consumers for a single render call.
 */
public class RenderContext : RenderHook {
    public lateinit var entity: class_1297
        private set

    public lateinit var matrices: class_4587
        private set

    public lateinit var vertexConsumers: class_4597
        private set

    /**
     * Returns the same instance, so a call can be chained.
     */
    public fun configure(entity: class_1297, matrices: class_4587, vertexConsumers: class_4597): RenderContext =
        apply {
            this.entity = entity
            this.matrices = matrices
            this.vertexConsumers = vertexConsumers
        }

    /**
     * Throws ClassCastException unless the consumers passed to configure are a
     * class_4597.class_4598.
     */
    public fun immediateVertexConsumers(): class_4597.class_4598 =
        vertexConsumers as class_4597.class_4598
}
