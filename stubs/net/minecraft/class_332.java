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

    /**
     * Ignores shadow and returns x plus the width, where the game adds one for shadowed text. Null
     * text throws here, where the game returns 0.
     */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text \"" + text + "\" " + at(x, y) + " #" + Integer.toHexString(color));
        return x + textRenderer.method_1727(text);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + at(x, y));
    }

    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
        drawn.add("tooltip " + text + " " + at(x, y));
    }

    private String at(float x, float y) {
        Vector3f v = matrices.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0));
        return v.x + "," + v.y;
    }
}
