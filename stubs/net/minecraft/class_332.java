// Stand-in for the game's drawing context (DrawContext), under its intermediary name.
// It draws nothing: it records each call, with its corners placed by the current matrices.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        drawn.add("scissor on " + x1 + "," + y1 + " " + x2 + "," + y2);
    }

    public void method_44380() {
        drawn.add("scissor off");
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + at(x1, y1) + " " + at(x2, y2) + " #" + Integer.toHexString(color));
    }

    private String at(float x, float y) {
        Vector3f v = matrices.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0));
        return v.x + "," + v.y;
    }
}
