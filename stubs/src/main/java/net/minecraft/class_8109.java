/* Stand-in for Minecraft's DamageSources: makes damage sources of the registered damage types. */
package net.minecraft;

public class class_8109 {
    public static final class_5321<class_8110> GENERIC = key("generic");
    public static final class_5321<class_8110> MOB_ATTACK = key("mob_attack");
    public static final class_5321<class_8110> TRIDENT = key("trident");

    private final class_5455 registries;

    public class_8109(class_5455 registries) {
        this.registries = registries;
    }

    private static class_5321<class_8110> key(String id) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60654(id));
    }

    public class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) {
        return new class_1282(registries.method_66874(key), attacker, attacker);
    }

    public class_1282 method_48799(class_1297 source, class_1297 attacker) {
        return new class_1282(registries.method_66874(TRIDENT), source, attacker);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return method_48796(MOB_ATTACK, attacker);
    }

    /**
     * Makes a new source on each call, where Minecraft returns one generic source built once.
     */
    public class_1282 method_48830() {
        return new class_1282(registries.method_66874(GENERIC), null, null);
    }
}
