/* Stand-in for Minecraft's AttributeModifierSlot, so that the mod builds and runs here. */
package net.minecraft;

public enum class_9274 {
    field_49217
}
