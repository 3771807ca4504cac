/* Stand-in for Fabric Loader's EnvType (client or server side), so that the mod builds and runs here. */
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
