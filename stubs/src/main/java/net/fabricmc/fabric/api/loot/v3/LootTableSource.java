/* Stand-in for Fabric API's LootTableSource, so that the mod builds and runs here. */
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    VANILLA, MOD, DATA_PACK
}
