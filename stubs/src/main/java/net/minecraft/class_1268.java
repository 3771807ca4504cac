/* Stand-in for Minecraft's Hand, so that the mod builds and runs here. */
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810
}
