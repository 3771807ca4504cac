/* Stand-in for Fabric API's ResourcePackActivationType, so that the mod builds and runs here. */
package net.fabricmc.fabric.api.resource;

public enum ResourcePackActivationType {
    NORMAL, DEFAULT_ENABLED, ALWAYS_ENABLED;

    public boolean isEnabledByDefault() {
        return this != NORMAL;
    }
}
