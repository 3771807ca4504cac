/* Stand-in for Minecraft's Sprite (one texture of an atlas, by id), so that the mod builds and runs here. */
package net.minecraft;

public record class_1058(class_2960 id) {
}
