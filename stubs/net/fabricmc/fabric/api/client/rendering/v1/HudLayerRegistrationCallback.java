// Stand-in for the Fabric API HUD layer registration callback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public interface HudLayerRegistrationCallback {
    Event<HudLayerRegistrationCallback> EVENT = Event.of(listeners -> wrapper -> listeners.forEach(listener -> listener.register(wrapper)));

    void register(LayeredDrawerWrapper layeredDrawer);
}
