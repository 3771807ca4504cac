/* Stand-in for Minecraft's EnchantmentEffectComponentTypes (the game's own enchantment effects the stand-in uses). */
package net.minecraft;

import java.util.List;

public class class_9701 {
    public static final class_9331<List<class_6880<class_3414>>> field_51654 = register("trident_sound");
    public static final class_9331<class_9723> TRIDENT_SPIN_ATTACK_STRENGTH = register("trident_spin_attack_strength");
    public static final class_9331<class_9723> TRIDENT_RETURN_ACCELERATION = register("trident_return_acceleration");

    /**
     * Builds types with no codecs, unlike the game's effect components.
     */
    private static <T> class_9331<T> register(String id) {
        return class_2378.method_10230(class_7923.field_51832, class_2960.method_60654(id), class_9331.<T>method_57873().method_57880());
    }
}
