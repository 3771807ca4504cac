/* Stand-in for Minecraft's PlayerEntityRenderState, so that the mod builds and runs here. */
package net.minecraft;

public class class_10055 extends class_10034 {
    /** Whether the player is using riptide. */
    public boolean field_53459;
}
