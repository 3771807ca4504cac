/* Stand-in for Minecraft's DamageSource: a damage type with the entity that dealt it and the one behind it. */
package net.minecraft;

public record class_1282(class_6880<class_8110> method_48792, class_1297 method_5526, class_1297 method_5529) {
    public boolean method_49708(class_5321<class_8110> key) {
        return method_48792.method_40225(key);
    }
}
