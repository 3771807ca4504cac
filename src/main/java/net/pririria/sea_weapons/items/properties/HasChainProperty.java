/*
 * Gives client item models a true/false answer to whether the stack carries the SWING enchantment
 * at any level. The enchantment entry is looked up through the world's registries, so the answer
 * needs a world and a holding entity.
 */
package net.pririria.sea_weapons.items.properties;

import com.mojang.serialization.MapCodec;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.minecraft.class_10460;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public record HasChainProperty() implements class_10460 {
    public static final MapCodec<HasChainProperty> CODEC = MapCodec.unit(new HasChainProperty());

    @Override
    public boolean method_65638(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed, class_811 modelTransformationMode) {
        boolean hasChain = false;
        // Without a world or a holder the entry can't be looked up, and the result stays false.
        if (world != null && entity != null) {
            class_6880.class_6883<class_1887> entry = world.method_30349().method_66874(ModEnchantmentEffects.SWING);
            // Any level counts: level 1 gives true and an unenchanted stack (level 0) gives false.
            // Unlike IsSpinningProperty, the stack does not have to be in use.
            hasChain = class_1890.method_8225(entry, stack) > 0;
        }
        return hasChain;
    }

    @Override
    public MapCodec<HasChainProperty> method_65637() {
        return CODEC;
    }
}
