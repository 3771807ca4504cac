/*
 * Overrides player arm poses after the biped model sets its angles. While a Nautilus Longsword is
 * in use, both arms follow the camera pitch. While a SWING-enchanted Anchor Hammer is in use, both
 * arms are fixed overhead. It finds the player through the entity stored on the render state by
 * the EntityRenderStateAddon mixin.
 */
package net.pririria.sea_weapons.mixin;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Iterator;

import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.pririria.sea_weapons.items.AnchorHammerItem;
import net.pririria.sea_weapons.items.NautilusLongswordItem;
import net.pririria.sea_weapons.util.EntityRenderStateAddon;
import net.minecraft.class_10034;
import net.minecraft.class_1657;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class StopArmAnimations<T extends class_10034> {

    @Shadow @Final public class_630 field_3401;
    @Shadow @Final public class_630 field_27433;
    @Shadow @Final public class_630 field_3398;

    /**
     * Injected at TAIL so these rotations replace what the original method just computed for the
     * arms.
     */
    @Inject(method = "method_17087(Lnet/minecraft/class_10034;)V", at = @At("TAIL"))
    private void poseArms(T bipedEntityRenderState, CallbackInfo ci) {
        EntityRenderStateAddon addon = (EntityRenderStateAddon) bipedEntityRenderState;
        if (addon.entity() instanceof class_1657 player) {
            // The longsword pose is skipped when the off-hand item has the id checked here,
            // leaving the normal arm angles.
            if (!player.method_6079().method_41409().method_40226(class_2960.method_12829("no_arm:scapula_cover")) && player.method_6030().method_7909() instanceof NautilusLongswordItem) {

                // Pitch minus 90 degrees points the arms along the line of sight. Level view
                // (pitch 0) gives -90 degrees, about -1.571 rad.
                this.field_27433.method_33425((float)Math.toRadians(player.method_36455() - 90), 0, 0);
                this.field_3401.method_33425((float)Math.toRadians(player.method_36455() - 90), 0, 0);


            }

            if(player.method_6030().method_7909() instanceof AnchorHammerItem) {

                // Falls back to the empty enchantment set when the stack has no enchantments
                // component, so the loop then does nothing.
                class_9304 enchantments = player.method_6030().method_58695(class_9334.field_49633, class_9304.field_49385);


                Iterator<Object2IntMap.Entry<class_6880<class_1887>>> iterator = enchantments.method_57539().iterator();

                while(iterator.hasNext()){
                    Object2IntMap.Entry<class_6880<class_1887>> entry = iterator.next();
                    // Only the presence of SWING matters, not its level. Other enchantments are
                    // ignored.
                    if (entry.getKey().method_40225(ModEnchantmentEffects.SWING)) {

                        // 4.7 rad is about 269 degrees of pitch, which raises both arms. The
                        // opposite yaw signs (0.3 and -0.3) angle the two arms in mirror.
                        this.field_27433.method_33425(4.7f, 0.3f, 0);
                        this.field_3401.method_33425(4.7f, -0.3f, 0);

                    }
                }
            }

        }
    }

}
