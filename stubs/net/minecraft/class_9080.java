// Stand-in for the game's layered drawer (LayeredDrawer): only its layer, drawn with a context and a tick counter.
package net.minecraft;

public class class_9080 {
    public interface class_9081 {
        void render(class_332 context, class_9779 tickCounter);
    }
}
