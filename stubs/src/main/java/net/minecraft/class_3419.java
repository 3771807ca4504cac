/* Stand-in for Minecraft's SoundCategory, so that the mod builds and runs here. */
package net.minecraft;

public enum class_3419 {
    field_15254, field_15248
}
