/*
 * Replaces the riptide effect for players holding an Anchor Hammer in either hand. It draws the
 * riptide model with a texture chosen from the hammer's ANCHOR_HAMMER_SKIN index, then cancels the
 * original drawing. It finds the player through the entity stored on the render state by the
 * EntityRenderStateAddon mixin.
 */
package net.pririria.sea_weapons.mixin;

import net.pririria.sea_weapons.SeaWeaponsClient;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.pririria.sea_weapons.util.EntityRenderStateAddon;
import net.minecraft.class_10055;
import net.minecraft.class_10169;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_998;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_998.class)
public abstract class TridentRiptideFeatureRendererMixin {

    @Shadow @Final
    private class_10169 field_53227;
    /**
     * Runs at HEAD and can cancel. When it cancels, the original riptide layer never draws, so
     * only the texture submitted here appears.
     */
    @Inject(method = "method_4203(Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;ILnet/minecraft/class_10055;FF)V", at = @At("HEAD"), cancellable = true)
    private void customRiptide(
            class_4587 matrixStack, class_11659 orderedRenderCommandQueue, int light, class_10055 playerEntityRenderState, float partialTicks, float ageInTicks, CallbackInfo ci
    ) {
        EntityRenderStateAddon addon = (EntityRenderStateAddon) playerEntityRenderState;
        if (addon.entity() instanceof class_1657 player) {

            class_1799 mainHandStack = player.method_6047();
            class_1799 offHandStack = player.method_6079();
            // A hammer in either hand is enough. The stacks are checked for null before their
            // items are compared.
            boolean mainHandIsHammer = mainHandStack != null && mainHandStack.method_31574(ModItems.ANCHOR_HAMMER);
            boolean offHandIsHammer = offHandStack != null && offHandStack.method_31574(ModItems.ANCHOR_HAMMER);
            // Both the render state's riptide flag and a hammer in either hand are needed.
            // Otherwise the original method runs unchanged.
            if(playerEntityRenderState.field_53459 && (mainHandIsHammer || offHandIsHammer)) {

                // The skin index selects the matching riptide texture
                if(mainHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) != null){
                    // The main-hand stack's skin takes priority whenever it has the component. The
                    // off-hand stack is read only when the main hand has none.
                    if(mainHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 0){
                        // Skin 0 uses CUSTOM_RIPTIDE_2. The index-to-texture order is not
                        // sequential: 1 maps to 3, 2 to 1, 3 to 5 and 4 to 4.
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_2), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                    else if(mainHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 1){
                        // Each branch submits the same model, light and overlay and changes only
                        // the texture. The final null argument is passed with an explicit type.
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_3), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                    else if(mainHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 2){
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_1), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                    else if(mainHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 3){
                        // Example: a hammer with skin 3 draws CUSTOM_RIPTIDE_5.
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_5), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                    else if(mainHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 4){
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_4), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                }
                else if(offHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) != null){
                    // Skin 0 on the off-hand stack also uses CUSTOM_RIPTIDE_2, matching the
                    // main-hand branch.
                    if(offHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 0){
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_2), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                    else if(offHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 1){
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_3), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                    else if(offHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 2){
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_1), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                    else if(offHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 3){
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_5), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                    else if(offHandStack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 4){
                        orderedRenderCommandQueue.method_73489(
                                this.field_53227, playerEntityRenderState, matrixStack, this.field_53227.method_23500(SeaWeaponsClient.CUSTOM_RIPTIDE_4), light, class_4608.field_21444, playerEntityRenderState.field_61821, (class_11683.class_11792) null);
                    }
                }

                // Cancels even when no skin matched, such as an index outside 0 to 4 or no
                // component in either hand. In that case no riptide effect is drawn for that
                // frame.
                ci.cancel();
            }
        }
    }
}
