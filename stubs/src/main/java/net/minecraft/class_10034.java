/* Stand-in for Minecraft's BipedEntityRenderState, so that the mod builds and runs here. */
package net.minecraft;

public class class_10034 extends class_10017 {
    public float pitch;
}
