// Stand-in for the Fabric API HUD layer list: layers in drawing order, each drawn by render(..).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9080;
import net.minecraft.class_9779;

public class LayeredDrawerWrapper {
    private final List<class_2960> ids = new ArrayList<>(List.of(IdentifiedLayer.MISC_OVERLAYS));
    /**
     * Starts with one empty layer, where the game's wrapper holds all vanilla HUD layers.
     */
    private final List<class_9080.class_9081> layers = new ArrayList<>(List.of((context, tickCounter) -> { }));

    public LayeredDrawerWrapper attachLayerAfter(class_2960 after, class_2960 id, class_9080.class_9081 layer) {
        int index = ids.indexOf(after) + 1;
        ids.add(index, id);
        layers.add(index, layer);
        return this;
    }

    public void render(class_332 context, class_9779 tickCounter) {
        layers.forEach(layer -> layer.render(context, tickCounter));
    }
}
