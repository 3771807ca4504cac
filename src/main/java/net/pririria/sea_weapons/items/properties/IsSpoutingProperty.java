/*
 * Tells client item models whether the stack is spouting. The stack must carry the SPOUT
 * enchantment and be the item type its holder is actively using. It needs a world to resolve the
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
public record IsSpoutingProperty() implements class_10460 {
    public static final MapCodec<IsSpoutingProperty> CODEC = MapCodec.unit(new IsSpoutingProperty());

    @Override
    public boolean method_65638(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed, class_811 modelTransformationMode) {
        // Returns early because the registry lookup and the active-item check both need these.
        if (world == null || entity == null) {
            return false;
        }
        class_6880.class_6883<class_1887> entry = world.method_30349().method_66874(ModEnchantmentEffects.SPOUT);
        // Returns true only for a SPOUT level above 0 together with an active item of the same
        // type. For example, a level-2 SPOUT stack that is held but not used gives false.
        return class_1890.method_8225(entry, stack) > 0 && entity.method_6030().method_31574(stack.method_7909());
    }

    @Override
    public MapCodec<IsSpoutingProperty> method_65637() {
        return CODEC;
    }
}
