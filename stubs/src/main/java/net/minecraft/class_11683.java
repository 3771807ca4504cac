/* Stand-in for Minecraft's ModelCommandRenderer, so that the mod builds and runs here. */
package net.minecraft;

public class class_11683 {
    /** A block-breaking overlay drawn over a model (the stand-in has no block breaking). */
    public static class class_11792 {
    }
}
