/* Stand-in for Minecraft's SpawnGroup, so that the mod builds and runs here. */
package net.minecraft;

public enum class_1311 {
    field_6302, field_17715
}
