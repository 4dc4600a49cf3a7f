// Stand-in for the Fabric API client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/**
 * Only the two client-tick events; Fabric's class also has world-tick events.
 */
public final class ClientTickEvents {
    public static final Event<StartTick> START_CLIENT_TICK = Event.of(listeners -> client -> listeners.forEach(listener -> listener.onStartTick(client)));
    public static final Event<EndTick> END_CLIENT_TICK = Event.of(listeners -> client -> listeners.forEach(listener -> listener.onEndTick(client)));

    public interface StartTick {
        void onStartTick(class_310 client);
    }

    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
