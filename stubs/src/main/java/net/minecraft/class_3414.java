/* Stand-in for Minecraft's SoundEvent, so that the mod builds and runs here. */
package net.minecraft;

public record class_3414(class_2960 method_14833) {
}
