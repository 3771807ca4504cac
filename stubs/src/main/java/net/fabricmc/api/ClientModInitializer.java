/* Stand-in for Fabric Loader's client entrypoint type, so that the mod builds and runs here. */
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
