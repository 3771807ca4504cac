/*
 * Draws a textured strip from the vine entity back toward its owner, only while the owner is a
 * living entity that is still alive. The render method measures the offset to the owner, picks one
 * of three textures from the stack's skin_id tag, and emits two four-vertex quads in the entity's
 * local space. If the stack has a glint, the same eight vertices go through a second glint buffer.
 * The texture getter returns null because render chooses the texture itself.
 */
package net.pririria.sea_weapon.entity.renderer;

import net.pririria.sea_weapon.entity.AncientVineEntity;
import net.minecraft.class_1092;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class AncientVineEntityRenderer extends class_897<AncientVineEntity> {
    private static final class_2960 TEXTURE = new class_2960("sea_weapons", "textures/entity/ancient_vine2.png");
    private static final class_2960 SCULK_TEXTURE = new class_2960("sea_weapons", "textures/entity/sculk_vine.png");
    private static final class_2960 GOLDEN_CHAIN_TEXTURE = new class_2960("sea_weapons", "textures/entity/golden_chain_vine.png");
    /**
     * Taken from the context at construction; render never reads it.
     */
    private final class_1092 bakedModelManager;

    public AncientVineEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.bakedModelManager = ctx.method_48481();
    }

    @Override
    public void method_3936(AncientVineEntity vineEntity, float yaw, float tickDelta, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        // Returning here draws nothing, and super is skipped too, so an owner that is missing, not
        // living or dead gives no vine at all.
        if (!(vineEntity.method_24921() instanceof class_1309 livingOwner) || !livingOwner.method_5805()) {
            return;
        }

        // Calculate the vector between the owner and the vine entity
        double dx = livingOwner.method_23317() - vineEntity.method_23317();
        // The owner end is raised by a height the owner computes from its current pose, less 0.5,
        // so the strip ends on the owner's body rather than at its base coordinate.
        double dy = livingOwner.method_23318() - vineEntity.method_23318() + (livingOwner.method_18381(livingOwner.method_18376()) - 0.5);
        double dz = livingOwner.method_23321() - vineEntity.method_23321();

        // Straight-line distance between the two ends; it sets how far the texture repeats, not
        // the geometry.
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);

        float textureRepeatInterval = 0.68F;
        // The v coordinate runs past 1 so the texture tiles along the strip: a length of 3.4 gives
        // vMax = 3.4 / 0.68 = 5, which is five repeats.
        float vMax = length / textureRepeatInterval;

        poseStack.method_22903();

        // Fetched on every frame but written to only when the stack has a glint.
        class_4588 glintConsumer = bufferSource.getBuffer(class_1921.method_23591());
        class_4588 vertexConsumer = bufferSource.getBuffer(class_1921.method_23584(TEXTURE));

        // A skin_id of 1 picks the sculk texture and 2 the golden chain; any other value,
        // including an absent tag read as 0, keeps the default texture.
        if (vineEntity.tridentStack.method_7948().method_10550("skin_id") == 1) {
            vertexConsumer = bufferSource.getBuffer(class_1921.method_23584(SCULK_TEXTURE));
        } else if (vineEntity.tridentStack.method_7948().method_10550("skin_id") == 2) {
            vertexConsumer = bufferSource.getBuffer(class_1921.method_23584(GOLDEN_CHAIN_TEXTURE));
        }
        // No transform is applied after the push, so every vertex below is an offset from the vine
        // entity's own position.
        Matrix4f matrix4f = poseStack.method_23760().method_23761();
        Matrix3f matrix3f = poseStack.method_23760().method_23762();


        // Calculate the direction vector along the vine
        class_243 direction = new class_243(dx, dy, dz).method_1029();

        // Calculate the perpendicular vector to the direction
        class_243 perpendicular = direction.method_1036(new class_243(0, 1, 0)).method_1029().method_1021(0.32);

        // First quad, listed as near-plus, near-minus, far-minus, far-plus: u goes 0 to 1 across
        // the width and v goes 0 to vMax along the length. Every vertex gets white color, the same
        // overlay and light, and an up normal.
        vertexConsumer.method_22918(matrix4f, (float) perpendicular.field_1352, 0, (float) perpendicular.field_1350)
                .method_1336(255, 255, 255, 255)
                .method_22913(0, 0)
                .method_22922(class_4608.field_21444)
                .method_22916(packedLight)
                .method_23763(matrix3f, 0, 1, 0)
                .method_1344();

        vertexConsumer.method_22918(matrix4f, (float) -perpendicular.field_1352, 0, (float) -perpendicular.field_1350)
                .method_1336(255, 255, 255, 255)
                .method_22913(1, 0)
                .method_22922(class_4608.field_21444)
                .method_22916(packedLight)
                .method_23763(matrix3f, 0, 1, 0)
                .method_1344();

        vertexConsumer.method_22918(matrix4f, (float) (dx - perpendicular.field_1352), (float) dy, (float) (dz - perpendicular.field_1350))
                .method_1336(255, 255, 255, 255)
                .method_22913(1, vMax)
                .method_22922(class_4608.field_21444)
                .method_22916(packedLight)
                .method_23763(matrix3f, 0, 1, 0)
                .method_1344();

        vertexConsumer.method_22918(matrix4f, (float) (dx + perpendicular.field_1352), (float) dy, (float) (dz + perpendicular.field_1350))
                .method_1336(255, 255, 255, 255)
                .method_22913(0, vMax)
                .method_22922(class_4608.field_21444)
                .method_22916(packedLight)
                .method_23763(matrix3f, 0, 1, 0)
                .method_1344();

        // Second quad takes its width from the side vector's y component and runs from the entity
        // to (0, dy, 0), so it stays on the vertical axis through the entity rather than reaching
        // the owner.
        vertexConsumer.method_22918(matrix4f, 0, (float) perpendicular.field_1351, 0)
                .method_1336(255, 255, 255, 255)
                .method_22913(0, 0)
                .method_22922(class_4608.field_21444)
                .method_22916(packedLight)
                .method_23763(matrix3f, 0, 1, 0)
                .method_1344();

        vertexConsumer.method_22918(matrix4f, 0, (float) -perpendicular.field_1351, 0)
                .method_1336(255, 255, 255, 255)
                .method_22913(1, 0)
                .method_22922(class_4608.field_21444)
                .method_22916(packedLight)
                .method_23763(matrix3f, 0, 1, 0)
                .method_1344();

        vertexConsumer.method_22918(matrix4f, 0, (float) (dy - perpendicular.field_1351), 0)
                .method_1336(255, 255, 255, 255)
                .method_22913(1, vMax)
                .method_22922(class_4608.field_21444)
                .method_22916(packedLight)
                .method_23763(matrix3f, 0, 1, 0)
                .method_1344();

        vertexConsumer.method_22918(matrix4f, 0, (float) (dy + perpendicular.field_1351), 0)
                .method_1336(255, 255, 255, 255)
                .method_22913(0, vMax)
                .method_22922(class_4608.field_21444)
                .method_22916(packedLight)
                .method_23763(matrix3f, 0, 1, 0)
                .method_1344();

        // The glint pass repeats the eight vertices above with identical positions and UVs, so the
        // glint overlays exactly the same two quads.
        if(vineEntity.tridentStack.method_7942()){
            glintConsumer.method_22918(matrix4f, (float) perpendicular.field_1352, 0, (float) perpendicular.field_1350)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(0, 0)
                    .method_22922(class_4608.field_21444)
                    .method_22916(packedLight)
                    .method_23763(matrix3f, 0, 1, 0)
                    .method_1344();

            glintConsumer.method_22918(matrix4f, (float) -perpendicular.field_1352, 0, (float) -perpendicular.field_1350)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(1, 0)
                    .method_22922(class_4608.field_21444)
                    .method_22916(packedLight)
                    .method_23763(matrix3f, 0, 1, 0)
                    .method_1344();

            glintConsumer.method_22918(matrix4f, (float) (dx - perpendicular.field_1352), (float) dy, (float) (dz - perpendicular.field_1350))
                    .method_1336(255, 255, 255, 255)
                    .method_22913(1, vMax)
                    .method_22922(class_4608.field_21444)
                    .method_22916(packedLight)
                    .method_23763(matrix3f, 0, 1, 0)
                    .method_1344();

            glintConsumer.method_22918(matrix4f, (float) (dx + perpendicular.field_1352), (float) dy, (float) (dz + perpendicular.field_1350))
                    .method_1336(255, 255, 255, 255)
                    .method_22913(0, vMax)
                    .method_22922(class_4608.field_21444)
                    .method_22916(packedLight)
                    .method_23763(matrix3f, 0, 1, 0)
                    .method_1344();

            glintConsumer.method_22918(matrix4f, 0, (float) perpendicular.field_1351, 0)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(0, 0)
                    .method_22922(class_4608.field_21444)
                    .method_22916(packedLight)
                    .method_23763(matrix3f, 0, 1, 0)
                    .method_1344();
            glintConsumer.method_22918(matrix4f, 0, (float) -perpendicular.field_1351, 0)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(1, 0)
                    .method_22922(class_4608.field_21444)
                    .method_22916(packedLight)
                    .method_23763(matrix3f, 0, 1, 0)
                    .method_1344();
            glintConsumer.method_22918(matrix4f, 0, (float) (dy - perpendicular.field_1351), 0)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(1, vMax)
                    .method_22922(class_4608.field_21444)
                    .method_22916(packedLight)
                    .method_23763(matrix3f, 0, 1, 0)
                    .method_1344();

            glintConsumer.method_22918(matrix4f, 0, (float) (dy + perpendicular.field_1351), 0)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(0, vMax)
                    .method_22922(class_4608.field_21444)
                    .method_22916(packedLight)
                    .method_23763(matrix3f, 0, 1, 0)
                    .method_1344();
        }

        // Popped before super so the base renderer starts from the pose it was given.
        poseStack.method_22909();
        super.method_3936(vineEntity, yaw, tickDelta, poseStack, bufferSource, packedLight);
    }



    /**
     * Returns null because render chooses the texture itself, from the skin_id tag, when it asks
     * the buffer source for a layer.
     */
    @Override
    public class_2960 method_3931(AncientVineEntity entity) {
        return null;
    }
}
