/*
 * Gives client item models the stack's IS_OUT component as a boolean, so a model can switch its
 * look on that flag. The property holds no state, so CODEC is a unit codec.
 */
package net.pririria.sea_weapons.items.properties;

import com.mojang.serialization.MapCodec;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10460;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_638;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public record IsOutProperty() implements class_10460 {
    public static final MapCodec<IsOutProperty> CODEC = MapCodec.unit(new IsOutProperty());

    public boolean method_65638(class_1799 itemStack, @Nullable class_638 clientWorld, @Nullable class_1309 livingEntity, int seed, class_811 modelTransformationMode) {
        // The Boolean component is unboxed and returned as is, without checking the world or the
        // holder.
        return itemStack.method_58694(ModItemComponents.IS_OUT);
    }

    public MapCodec<IsOutProperty> method_65637() {
        return CODEC;
    }
}
