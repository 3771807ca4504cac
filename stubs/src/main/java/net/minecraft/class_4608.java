/* Stand-in for Minecraft's OverlayTexture, so that the mod builds and runs here. */
package net.minecraft;

public final class class_4608 {
    /** Packed overlay coordinates (u 0, v 10): no hurt tint, no white flash. */
    public static final int field_21444 = 10 << 16;
}
