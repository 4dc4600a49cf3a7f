// Stand-in for the Fabric loader's client entry point contract.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
