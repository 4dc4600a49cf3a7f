// Stand-in for the game's matrix stack (MatrixStack), under its intermediary name.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    public void method_22903() {
        stack.push(new class_4665(new Matrix4f(stack.peek().pose)));
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_22904(double x, double y, double z) {
        stack.peek().pose.translate((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z) {
        stack.peek().pose.scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        stack.peek().pose.rotate(rotation);
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    public static class class_4665 {
        /**
         * Keeps only the position matrix, unlike the game's entry, which also holds a normal
         * matrix that scaling and rotation update.
         */
        private final Matrix4f pose;

        class_4665(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f method_23761() {
            return pose;
        }
    }
}
