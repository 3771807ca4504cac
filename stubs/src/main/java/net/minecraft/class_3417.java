/* Stand-in for Minecraft's SoundEvents (the sounds the mod and the stand-in play). Ids the stand-in can't tell are named after the field. */
package net.minecraft;

public class class_3417 {
    /**
     * This is a direct entry, not a registered reference as in the game, so it carries no registry
     * key.
     */
    public static final class_6880<class_3414> field_15001 = class_6880.method_40223(of("item.trident.throw"));
    public static final class_3414 RIPTIDE = of("item.trident.riptide_1");
    public static final class_3414 field_14698 = of("item.trident.return");
    public static final class_3414 field_15213 = of("item.trident.hit");
    public static final class_3414 field_15104 = of("item.trident.hit_ground");
    public static final class_3414 field_14600 = of("entity.arrow.hit");
    public static final class_3414 field_20680 = of("field_20680");
    public static final class_3414 field_21921 = of("field_21921");
    public static final class_3414 field_14828 = of("field_14828");
    public static final class_3414 field_15093 = of("field_15093");
    public static final class_3414 field_37359 = of("field_37359");
    public static final class_3414 field_28568 = of("field_28568");
    public static final class_3414 field_24065 = of("field_24065");

    private static class_3414 of(String id) {
        return new class_3414(class_2960.method_60654(id));
    }
}
