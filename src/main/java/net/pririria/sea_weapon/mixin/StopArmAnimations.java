/*
 * Runs at the end of the biped model's pose setup and overwrites the rotations of two arm parts.
 * While an entity is using an item and the anchor hammer with the SWING enchantment is its active
 * stack or is in its off hand, both arms get a fixed raised pose. While the active item is a
 * Nautilus blade, both arms instead follow the entity's look pitch, unless the off-hand item's id
 * is no_arm:scapula_cover. Because it runs at the tail, these angles replace whatever the model
 * set earlier in the same call.
 */
package net.pririria.sea_weapon.mixin;

import net.pririria.sea_weapon.enchantment.ModEnchantment;
import net.pririria.sea_weapon.items.ModItems;
import net.pririria.sea_weapon.items.NautilusBladeItem;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class StopArmAnimations {
    /**
     * Parts shadowed from the model; only field_27433 and field_3401 are written below.
     */
    @Shadow @Final public class_630 field_27433;

    @Shadow @Final public class_630 field_3401;

    @Shadow @Final public class_630 field_3391;

    @Shadow @Final public class_630 field_3398;

    @Shadow @Final public class_630 field_3394;

    @Shadow @Final public class_630 field_3397;

    @Shadow @Final public class_630 field_3392;

    @Inject(method = "Lnet/minecraft/client/render/entity/model/BipedEntityModel;setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At(value = "TAIL"))
    private void poseArms(class_1309 livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        class_1799 itemStack = livingEntity.method_6030();
        livingEntity.method_6047();
        class_1799 offHandStack = livingEntity.method_6079();
        livingEntity.method_6118(class_1304.field_6169);

        // The SWING level is read from the active stack in both branches; the second branch
        // differs only in testing the off-hand stack for the hammer.
        if (itemStack.method_7909() == ModItems.ANCHOR_HAMMER && class_1890.method_8225(ModEnchantment.SWING, livingEntity.method_6030()) > 0 && livingEntity.method_6115()) {
            // Angles are in radians: 4.7 is about 269 degrees of pitch for both arms, and the
            // opposite yaw values of 0.3 and -0.3 turn them by equal amounts in opposite
            // directions.
            this.field_27433.method_33425(4.7F, 0.3F, 0F);
            this.field_3401.method_33425(4.7F, -0.3F, 0F);

        } else if (offHandStack.method_7909() == ModItems.ANCHOR_HAMMER && class_1890.method_8225(ModEnchantment.SWING, livingEntity.method_6030()) > 0 && livingEntity.method_6115()) {
            this.field_27433.method_33425(4.7F, 0.3F, 0F);
            this.field_3401.method_33425(4.7F, -0.3F, 0F);
        }

        // Arms follow the head pitch while a Nautilus blade is in use
        if (!livingEntity.method_6079().method_41409().method_40226(class_2960.method_12829("no_arm:scapula_cover")) && livingEntity.method_6030().method_7909() instanceof NautilusBladeItem) {
            // Subtracting 90 degrees points the arms forward at level gaze: pitch 0 gives -90
            // degrees, looking 30 degrees down gives -60. This block runs after the hammer
            // branches, so when both match, these angles are the ones kept.
            field_27433.method_33425((float)Math.toRadians(livingEntity.method_36455() - 90), 0, 0);
            field_3401.method_33425((float)Math.toRadians(livingEntity.method_36455() - 90), 0, 0);
        }
    }
}
