// Stand-in for the game's client (MinecraftClient), under its intermediary name: one instance with a
// window, a mouse, a text renderer, the in-game HUD and the open screen, which it opens and closes.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
    private static final class_310 instance = new class_310();

    public final class_329 field_1705 = new class_329();
    public final class_312 field_1729 = new class_312();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return instance;
    }

    /** Opens [screen] (null: back to the game): the open one is removed, the new one initialised. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, window.method_4486(), window.method_4502());
    }

    public class_1041 method_22683() {
        return window;
    }
}
