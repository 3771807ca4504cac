/* Stand-in for Fabric Loader's main entrypoint type, so that the mod builds and runs here. */
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
