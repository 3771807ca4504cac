/*
 * Tells client item models whether the stack is being swung. The stack must carry the SWING
 * enchantment and also be the item its holder is actively using. It needs a world to resolve the
 * enchantment and an entity to read the active item.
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
public record IsSpinningProperty() implements class_10460 {
    public static final MapCodec<IsSpinningProperty> CODEC = MapCodec.unit(new IsSpinningProperty());

    public boolean method_65638(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed, class_811 modelTransformationMode) {
        boolean isSpinning = false;
        // With no world or no entity, neither test can run, so the answer is false.
        if (world != null && entity != null) {
            class_6880.class_6883<class_1887> entry = world.method_30349().method_66874(ModEnchantmentEffects.SWING);
            // Both tests must hold. A SWING level above 0 and an active item of the same item type
            // give true. A SWING-enchanted weapon that is only held and not in use gives false.
            isSpinning = class_1890.method_8225(entry, stack) > 0 && entity.method_6030().method_31574(stack.method_7909());
        }
        return isSpinning;
    }

    public MapCodec<IsSpinningProperty> method_65637() {
        return CODEC;
    }
}
