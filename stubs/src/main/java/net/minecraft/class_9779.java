/* Stand-in for Minecraft's RenderTickCounter (how far the frame is into the tick), so that the mod builds and runs here. */
package net.minecraft;

public record class_9779(float tickDelta) {
}
