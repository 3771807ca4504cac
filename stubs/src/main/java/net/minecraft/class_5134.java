/* Stand-in for Minecraft's EntityAttributes, so that the mod builds and runs here. */
package net.minecraft;

public class class_5134 {
    public record Attribute(String id) {
    }

    public static final class_6880<Attribute> field_23721 = class_6880.method_40223(new Attribute("attack_damage"));
    public static final class_6880<Attribute> field_23723 = class_6880.method_40223(new Attribute("attack_speed"));
}
