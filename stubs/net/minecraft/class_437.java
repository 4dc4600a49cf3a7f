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
    public final Event<ScreenMouseEvents.AllowMouseClick> allowMouseClick = Event.of(l -> (s, x, y, b) -> l.stream().allMatch(e -> e.allowMouseClick(s, x, y, b)));
    public final Event<ScreenMouseEvents.AllowMouseRelease> allowMouseRelease = Event.of(l -> (s, x, y, b) -> l.stream().allMatch(e -> e.allowMouseRelease(s, x, y, b)));
    public final Event<ScreenMouseEvents.AllowMouseScroll> allowMouseScroll = Event.of(l -> (s, x, y, h, v) -> l.stream().allMatch(e -> e.allowMouseScroll(s, x, y, h, v)));
    public final Event<ScreenKeyboardEvents.AllowKeyPress> allowKeyPress = Event.of(l -> (s, k, c, m) -> l.stream().allMatch(e -> e.allowKeyPress(s, k, c, m)));
    public final Event<ScreenKeyboardEvents.AllowKeyRelease> allowKeyRelease = Event.of(l -> (s, k, c, m) -> l.stream().allMatch(e -> e.allowKeyRelease(s, k, c, m)));
    public final Event<CharTypeCallback> charTyped = Event.of(l -> (s, m, c) -> l.stream().allMatch(e -> e.allowCharTyped(s, m, c)));
    private final Event<Runnable> initEvent = Event.of(l -> () -> l.forEach(Runnable::run));
    private final Event<Runnable> closeEvent = Event.of(l -> () -> l.forEach(Runnable::run));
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
