/* Stand-in for Minecraft's RenderPipelines (named GPU pipelines), so that the mod builds and runs here. */
package net.minecraft;

public final class class_10799 {
    public static final String field_56883 = "minecraft:pipeline/gui_textured";
}
