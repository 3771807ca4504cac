/* Stand-in for Minecraft's EntityRenderState, so that the mod builds and runs here. */
package net.minecraft;

public class class_10017 {
    /** Packed light. */
    public int field_61820;
    /** Outline colour, 0 for none. */
    public int field_61821;
}
