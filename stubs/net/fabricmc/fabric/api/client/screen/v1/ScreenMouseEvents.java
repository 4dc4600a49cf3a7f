// Stand-in for the Fabric API per-screen mouse events; each screen keeps its own.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

/**
 * Only the allow events; Fabric's class also has before and after events for click, release and
 * scroll.
 */
public final class ScreenMouseEvents {
    public static Event<AllowMouseClick> allowMouseClick(class_437 screen) {
        return screen.allowMouseClick;
    }

    public static Event<AllowMouseRelease> allowMouseRelease(class_437 screen) {
        return screen.allowMouseRelease;
    }

    public static Event<AllowMouseScroll> allowMouseScroll(class_437 screen) {
        return screen.allowMouseScroll;
    }

    public interface AllowMouseClick {
        boolean allowMouseClick(class_437 screen, double mouseX, double mouseY, int button);
    }

    public interface AllowMouseRelease {
        boolean allowMouseRelease(class_437 screen, double mouseX, double mouseY, int button);
    }

    public interface AllowMouseScroll {
        boolean allowMouseScroll(class_437 screen, double mouseX, double mouseY, double horizontalAmount, double verticalAmount);
    }
}
