/* Stand-in for Minecraft's EquipmentSlot, so that the mod builds and runs here. */
package net.minecraft;

public enum class_1304 {
    field_6173
}
