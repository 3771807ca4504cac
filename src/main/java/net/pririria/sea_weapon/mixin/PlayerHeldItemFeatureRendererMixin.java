/*
 * Skips drawing the item in the arm opposite an entity's main arm while that entity is using a
 * Nautilus blade that is also in its main hand. Cancelling at the head skips that arm's whole item
 * render. An off-hand item whose registry id is no_arm:scapula_cover turns this off, so both items
 * draw normally.
 */
package net.pririria.sea_weapon.mixin;

import net.pririria.sea_weapon.items.NautilusBladeItem;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5697;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5697.class)
public abstract class PlayerHeldItemFeatureRendererMixin {
    // Hides the item in the off arm while a Nautilus blade is being used
    @Inject(method = "renderItem", at = @At(value = "HEAD"), cancellable = true)
    private void hideOffArmItem(class_1309 entity, class_1799 stack, class_811 transformationMode, class_1306 arm, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (entity.method_6115() && !entity.method_6079().method_41409().method_40226(class_2960.method_12829("no_arm:scapula_cover"))) {
            // With one arm value as the main arm, the render for the other arm value is cancelled;
            // the branch below is the same test with the two values swapped, so the main-arm item
            // is always drawn.
            if (entity.method_6068() == class_1306.field_6183 && arm == class_1306.field_6182 && entity.method_6047().method_7909() instanceof NautilusBladeItem && entity.method_6030().method_7909() instanceof NautilusBladeItem) {
                ci.cancel();
                // Returning right after cancelling keeps the second test from running in the same
                // call.
                return;
            }

            if (entity.method_6068() == class_1306.field_6182 && arm == class_1306.field_6183 && entity.method_6047().method_7909() instanceof NautilusBladeItem && entity.method_6030().method_7909() instanceof NautilusBladeItem) {
                ci.cancel();
            }
        }
    }
}
