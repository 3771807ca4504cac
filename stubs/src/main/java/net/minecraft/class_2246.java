/* Stand-in for Minecraft's Blocks (the game's own blocks the mod and the stand-in name), so that the mod builds and runs here. */
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10340 = register("stone");
    public static final class_2248 field_10382 = register("water");
    public static final class_2248 field_16329 = register("smithing_table");

    private static class_2248 register(String id) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id), new class_2248());
    }
}
