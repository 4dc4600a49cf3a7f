// Stand-in for the game's render tick counter (RenderTickCounter), under its intermediary name.
package net.minecraft;

public class class_9779 {
    public float tickDelta;

    public float method_60637(boolean ignoreFreeze) {
        return tickDelta;
    }
}
