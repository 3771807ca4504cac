/*
 * Draws the anchor hammer entity by rendering its held item stack instead of a model. The render
 * method turns the pose stack to the entity's interpolated yaw and pitch, lifts and enlarges it,
 * draws the stack, then restores the pose and calls the base renderer. The texture getter returns
 * one fixed resource.
 */
package net.pririria.sea_weapon.entity.renderer;

import net.pririria.sea_weapon.entity.AnchorHammerEntity;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

public class AnchorHammerEntityRenderer extends class_897<AnchorHammerEntity> {
    /**
     * Fixed texture reported by the getter below; render draws the item stack through the item
     * renderer instead.
     */
    private static final class_2960 CUSTOM_TRIDENT_TEXTURE = new class_2960("sea_weapons", "textures/entity/custom_trident.png");
    private final class_918 itemRenderer;

    @Override
    public class_2960 method_3931(AnchorHammerEntity entity) {
        return CUSTOM_TRIDENT_TEXTURE;
    }

    public AnchorHammerEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
    }

    @Override
    public void method_3936(AnchorHammerEntity anchorHammerEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        matrixStack.method_22903();
        // Blends the previous and current yaw by tickDelta so the pose moves smoothly between
        // ticks; the fixed -90 here and +45 on the pitch below are added on top of the blended
        // angles.
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(class_3532.method_16439(tickDelta, anchorHammerEntity.field_5982, anchorHammerEntity.method_36454()) - 90.0F));
        matrixStack.method_22907(class_7833.field_40718.rotationDegrees(class_3532.method_16439(tickDelta, anchorHammerEntity.field_6004, anchorHammerEntity.method_36455()) + 45.0F));
        // The translation comes after both rotations, so the 0.75 lift runs along the rotated
        // axis; the 1.8 scale then enlarges the item about that point.
        matrixStack.method_22904(0.0, 0.75, 0.0);
        matrixStack.method_22905(1.8f, 1.8f, 1.8f);
        class_1799 stack = anchorHammerEntity.tridentStack;
        itemRenderer.method_4012().method_3308(stack);
        itemRenderer.method_23178(stack, class_811.field_4319, light, class_4608.field_21444, matrixStack, vertexConsumerProvider, anchorHammerEntity.method_37908(), 0);
        // Popping before super keeps these rotations and the scale out of anything the base
        // renderer draws.
        matrixStack.method_22909();
        super.method_3936(anchorHammerEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }
}
