/*
 * Exposes the stack's ANCIENT_VINE_SKIN component to client item models as a number, so a model
 * can choose its look from the stored skin index. CODEC is a unit codec because the property holds
 * no state.
 */
package net.pririria.sea_weapons.items.properties;

import com.mojang.serialization.MapCodec;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11566;
import net.minecraft.class_1799;
import net.minecraft.class_1800;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class AncientVineSkinProperty implements class_1800 {
    public static final MapCodec<AncientVineSkinProperty> CODEC = MapCodec.unit(new AncientVineSkinProperty());

    public float method_65644(class_1799 itemStack, @Nullable class_638 clientWorld, @Nullable class_11566 itemOwner, int seed) {
        // A stack without the component reads as 0, so a missing skin and skin 0 look the same to
        // the model.
        if (itemStack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN) == null){
            return 0;
        }
        else{
            // The stored Integer is unboxed and widened to float, so skin 2 yields 2.0f.
            return itemStack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN);
        }
    }

    public MapCodec<AncientVineSkinProperty> method_65643() {
        return CODEC;
    }
}
