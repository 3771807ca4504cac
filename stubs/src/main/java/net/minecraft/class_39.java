/* Stand-in for Minecraft's LootTables (keys of the game's loot tables the mod names; the id is named after the field). */
package net.minecraft;

public class class_39 {
    public static final class_5321<class_52> field_397 = class_5321.method_29179(class_7924.field_50079, class_2960.method_60654("chests/field_397"));
}
