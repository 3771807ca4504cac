/* Stand-in for Minecraft's ToolMaterial (durability, attack bonus, enchantability), so that the mod builds and runs here. */
package net.minecraft;

public record class_9886(int comp_2929, float comp_2931, int comp_2932) {
    public static final class_9886 field_52590 = new class_9886(2031, 4.0F, 15);
}
