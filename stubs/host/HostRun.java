// Host run: plays the Fabric loader's and the game's part around the mod, with the stand-ins in stubs/,
// and prints what the mod drew, answered and logged. Start: see the README.
package host;

import java.util.Map;

import app.ModClient;
import app.hud.HudScreenHooks;
import app.lifecycle.ModuleManager;
import app.net.Packet;
import app.types.BossTimers;
import app.world.ChatLogger;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_9779;

public class HostRun {
    public static void main(String[] args) throws Exception {
        ModClient mod = new ModClient();
        // Called here by hand; under Fabric the loader calls onInitializeClient for each client
        // entrypoint the mod declares.
        mod.onInitializeClient();
        class_310 client = class_310.method_1551();

        LayeredDrawerWrapper hud = new LayeredDrawerWrapper();
        HudLayerRegistrationCallback.EVENT.invoker().register(hud);
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_304 menuKey = ModuleManager.INSTANCE.getKeyBinding();
        menuKey.press();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        System.out.println("menu key taken by the mod: " + !menuKey.method_1436() + ", open screen: " + client.field_1755);
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
        class_332 context = new class_332();
        hud.render(context, new class_9779());
        System.out.println("frame drew: " + context.drawn);

        class_437 menu = client.field_1755;
        for (double[] at : new double[][] {{427, 231}, {800, 400}}) {
            client.field_1729.x = at[0];
            client.field_1729.y = at[1];
            hud.render(new class_332(), new class_9779());
            System.out.println("menu click at " + at[0] + "," + at[1] + " let through: " + menu.allowMouseClick.invoker().allowMouseClick(menu, at[0] / 2, at[1] / 2, 0));
        }
        client.method_1507(null);
        System.out.println("menu closed, HUD root holds " + HudScreenHooks.INSTANCE.getRoot().getChildren().size() + " nodes");

        class_3675.held.add(341);
        menuKey.press();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_3675.held.clear();
        System.out.println("menu key with control held taken by the mod: " + !menuKey.method_1436() + ", open screen: " + client.field_1755);

        class_437 screen = new class_437();
        client.method_1507(screen);
        client.field_1729.x = 100;
        client.field_1729.y = 80;
        System.out.println("screen input let through: click " + screen.allowMouseClick.invoker().allowMouseClick(screen, 50, 40, 0)
                + ", release " + screen.allowMouseRelease.invoker().allowMouseRelease(screen, 50, 40, 0)
                + ", scroll " + screen.allowMouseScroll.invoker().allowMouseScroll(screen, 50, 40, 0, 1)
                + ", key press " + screen.allowKeyPress.invoker().allowKeyPress(screen, 65, 30, 0)
                + ", key release " + screen.allowKeyRelease.invoker().allowKeyRelease(screen, 65, 30, 0)
                + ", char " + screen.charTyped().invoker().allowCharTyped(screen, 0, 'a'));

        ByteBuf buf = Unpooled.buffer();
        Packet sent = new BossTimers(Map.of("boss", 1200L));
        sent.write(buf);
        String name = mod.getMessages().nameOf(sent);
        Packet received = (Packet) mod.getMessages().lookupClass(name).getDeclaredConstructor().newInstance();
        received.read(buf);
        System.out.println("packet '" + name + "' read back: " + received);

        ChatLogger.log("hello from the host", "host");
        System.out.println("chat: " + client.field_1705.method_1743().messages);
    }
}
