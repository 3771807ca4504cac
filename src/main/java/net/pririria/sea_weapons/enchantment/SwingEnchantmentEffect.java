/*
 * Record carrying a class_9723 amount, with a MapCodec that maps it to and from the key "amount"
 * through class_9723.field_51709. method_60219 returns CODEC. The codec is registered as
 * "swing_effect" in ModEnchantmentEffects and as the "swing" component type in
 * ModEnchantmentEffectComponentTypes.
 */
package net.pririria.sea_weapons.enchantment;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;
import net.minecraft.class_9723;

public record SwingEnchantmentEffect(class_9723 amount) implements class_9721 {
    public static final MapCodec<SwingEnchantmentEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_9723.field_51709.fieldOf("amount").forGetter(SwingEnchantmentEffect::amount)
    ).apply(instance, SwingEnchantmentEffect::new));

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {

    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
