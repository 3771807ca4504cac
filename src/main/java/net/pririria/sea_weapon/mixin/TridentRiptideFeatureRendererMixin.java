/*
 * Replaces the vertex buffer that the riptide feature renderer stores in its render method. For a
 * player for whom method_6123 is true and who holds an anchor hammer, it returns a buffer for a
 * texture from SeaWeaponsClient chosen by that hammer's skin_id. Each branch checks the main hand
 * first and then the off hand, and the first branch that matches wins. Any other entity, state or
 * id keeps the original buffer.
 */
package net.pririria.sea_weapon.mixin;

import net.pririria.sea_weapon.SeaWeaponsClient;
import net.pririria.sea_weapon.items.ModItems;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_998;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_998.class)
public abstract class TridentRiptideFeatureRendererMixin {
    // Picks the riptide texture from the anchor hammer's skin_id
    @ModifyVariable(method = "render", at = @At(value = "STORE"))
    private class_4588 swapHotRiptide(class_4588 orig, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, class_1309 livingEntity) {
        // && binds tighter than ||, so each side of the inner || pairs one hand's hammer check
        // with that same hand's skin_id. A missing skin_id key reads as 0, so a hammer without one
        // takes this first branch.
        if (livingEntity instanceof class_1657 && livingEntity.method_6123() && (livingEntity.method_6047().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6047().method_7948().method_10550("skin_id") == 0 || livingEntity.method_6079().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6079().method_7948().method_10550("skin_id") == 0)) {
            // skin_id maps to textures as 0 to CUSTOM_RIPTIDE_2, 1 to _3, 2 to _1, 3 to _5 and 4
            // to _4. The suffix does not follow the id, so a new skin needs its own branch with
            // its texture named explicitly.
            return vertexConsumerProvider.getBuffer(class_1921.method_23578(SeaWeaponsClient.CUSTOM_RIPTIDE_2));
        } else if (livingEntity instanceof class_1657 && livingEntity.method_6123() && (livingEntity.method_6047().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6047().method_7948().method_10550("skin_id") == 1 || livingEntity.method_6079().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6079().method_7948().method_10550("skin_id") == 1)) {
            // Branches run in id order, so when both hands hold hammers the lower id wins
            // regardless of hand; e.g. main hand 3 and off hand 1 gives CUSTOM_RIPTIDE_3.
            return vertexConsumerProvider.getBuffer(class_1921.method_23578(SeaWeaponsClient.CUSTOM_RIPTIDE_3));
        } else if (livingEntity instanceof class_1657 && livingEntity.method_6123() && (livingEntity.method_6047().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6047().method_7948().method_10550("skin_id") == 2 || livingEntity.method_6079().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6079().method_7948().method_10550("skin_id") == 2)) {
            return vertexConsumerProvider.getBuffer(class_1921.method_23578(SeaWeaponsClient.CUSTOM_RIPTIDE_1));
        } else if (livingEntity instanceof class_1657 && livingEntity.method_6123() && (livingEntity.method_6047().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6047().method_7948().method_10550("skin_id") == 3 || livingEntity.method_6079().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6079().method_7948().method_10550("skin_id") == 3)) {
            return vertexConsumerProvider.getBuffer(class_1921.method_23578(SeaWeaponsClient.CUSTOM_RIPTIDE_5));
        } else if (livingEntity instanceof class_1657 && livingEntity.method_6123() && (livingEntity.method_6047().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6047().method_7948().method_10550("skin_id") == 4 || livingEntity.method_6079().method_7909() == ModItems.ANCHOR_HAMMER && livingEntity.method_6079().method_7948().method_10550("skin_id") == 4)) {
            return vertexConsumerProvider.getBuffer(class_1921.method_23578(SeaWeaponsClient.CUSTOM_RIPTIDE_4));
        } else {
            // Ids outside 0 to 4 also land here and draw the default riptide texture.
            return orig;
        }
    }
}
