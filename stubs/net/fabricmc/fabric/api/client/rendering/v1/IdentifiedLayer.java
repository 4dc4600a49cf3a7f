// Stand-in for the Fabric API HUD layer ids: the vanilla layer the mod attaches after.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2960;

public interface IdentifiedLayer {
    class_2960 MISC_OVERLAYS = class_2960.method_60655("minecraft", "misc_overlays");
}
