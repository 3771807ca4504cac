/* Stand-in for Minecraft's Enchantments (keys of the game's own enchantments), so that the mod builds and runs here. */
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9104 = class_5321.method_29179(class_7924.field_41265, class_2960.method_60654("riptide"));
    public static final class_5321<class_1887> field_9118 = class_5321.method_29179(class_7924.field_41265, class_2960.method_60654("sharpness"));
    public static final class_5321<class_1887> field_9120 = class_5321.method_29179(class_7924.field_41265, class_2960.method_60654("loyalty"));
}
