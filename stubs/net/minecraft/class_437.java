// Stand-in for the game's screen (Screen), under its intermediary name. Fabric keeps each screen's
// input events on the screen itself; here they are plain fields. In the game a mixin adds the mod's
// ScreenHooks to every screen; here the stand-in carries it.
package net.minecraft;

import app.config.CharTypeCallback;
import app.crypto.ScreenContext;
import app.serialization.ScreenHooks;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.fabric.api.event.Event;

public class class_437 implements ScreenHooks {
    public final Event<ScreenMouseEvents.AllowMouseClick> allowMouseClick = Event.of(listeners -> (screen, x, y, button) -> listeners.stream().allMatch(listener -> listener.allowMouseClick(screen, x, y, button)));
    public final Event<ScreenMouseEvents.AllowMouseRelease> allowMouseRelease = Event.of(listeners -> (screen, x, y, button) -> listeners.stream().allMatch(listener -> listener.allowMouseRelease(screen, x, y, button)));
    public final Event<ScreenMouseEvents.AllowMouseScroll> allowMouseScroll = Event.of(listeners -> (screen, x, y, horizontal, vertical) -> listeners.stream().allMatch(listener -> listener.allowMouseScroll(screen, x, y, horizontal, vertical)));
    public final Event<ScreenKeyboardEvents.AllowKeyPress> allowKeyPress = Event.of(listeners -> (screen, key, scancode, modifiers) -> listeners.stream().allMatch(listener -> listener.allowKeyPress(screen, key, scancode, modifiers)));
    public final Event<ScreenKeyboardEvents.AllowKeyRelease> allowKeyRelease = Event.of(listeners -> (screen, key, scancode, modifiers) -> listeners.stream().allMatch(listener -> listener.allowKeyRelease(screen, key, scancode, modifiers)));
    public final Event<CharTypeCallback> charTyped = Event.of(listeners -> (screen, modifiers, chr) -> listeners.stream().allMatch(listener -> listener.allowCharTyped(screen, modifiers, chr)));
    private final Event<Runnable> initEvent = Event.of(listeners -> () -> listeners.forEach(Runnable::run));
    private final Event<Runnable> closeEvent = Event.of(listeners -> () -> listeners.forEach(Runnable::run));
    private ScreenContext context;

    /** Called once the screen is replaced or closed; the mod's mixin fires the close event here. */
    public void method_25432() {
        closeEvent.invoker().run();
    }

    @Override
    public ScreenContext getContext() {
        return context;
    }

    @Override
    public void setContext(ScreenContext context) {
        this.context = context;
    }

    @Override
    public Event getInitEvent() {
        return initEvent;
    }

    @Override
    public Event getCloseEvent() {
        return closeEvent;
    }

    @Override
    public Event<CharTypeCallback> charTyped() {
        return charTyped;
    }
}
