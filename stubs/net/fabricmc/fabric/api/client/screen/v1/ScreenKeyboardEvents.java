// Stand-in for the Fabric API per-screen keyboard events; each screen keeps its own.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

/**
 * Only the allow events; Fabric also has before and after key events.
 */
public final class ScreenKeyboardEvents {
    public static Event<AllowKeyPress> allowKeyPress(class_437 screen) {
        return screen.allowKeyPress;
    }

    public static Event<AllowKeyRelease> allowKeyRelease(class_437 screen) {
        return screen.allowKeyRelease;
    }

    public interface AllowKeyPress {
        boolean allowKeyPress(class_437 screen, int key, int scancode, int modifiers);
    }

    public interface AllowKeyRelease {
        boolean allowKeyRelease(class_437 screen, int key, int scancode, int modifiers);
    }
}
