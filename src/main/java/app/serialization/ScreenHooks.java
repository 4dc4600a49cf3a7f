/*
 * Lets a class_437 screen expose a ScreenContext through a getter and setter, along with init,
 * close and char-typed events. wrap casts the screen to this interface.
 */
package app.serialization;

import app.config.CharTypeCallback;
import app.crypto.ScreenContext;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

import unnamed.Hook;

public interface ScreenHooks {
    @Hook
    ScreenContext getContext();

    // Screens implement this interface, so the cast is expected to succeed.
    @Hook
    static ScreenHooks wrap(class_437 screen) {
        // A screen that does not implement the interface makes this cast throw ClassCastException.
        return (ScreenHooks) screen;
    }

    @Hook
    void setContext(ScreenContext context);

    @Hook
    Event getInitEvent();

    @Hook
    Event getCloseEvent();

    Event<CharTypeCallback> charTyped();
}
