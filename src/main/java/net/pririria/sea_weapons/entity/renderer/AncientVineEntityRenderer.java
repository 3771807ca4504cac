/*
 * Draws the ancient vine as a flat textured strip from the vine entity to its living owner. The
 * update step stores the entity and a copy of its stack in the shared AnchorHammerRenderState. The
 * draw step reads the owner's position through the stored entity and picks a texture from a skin
 * component on the stack. It then writes quads straight into the client's entity buffers, adding a
 * matching glint pass when the vine's realStack has glint.
 */
package net.pririria.sea_weapons.entity.renderer;

import net.pririria.sea_weapons.entity.AncientVineEntity;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Matrix4f;

public class AncientVineEntityRenderer extends class_897<AncientVineEntity, AnchorHammerRenderState> {

    /**
     * This is the default texture; the two below replace it when the skin component is 1 or 2.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("sea_weapons", "textures/entity/ancient_vine.png");
    private static final class_2960 SCULK_TEXTURE = class_2960.method_60655("sea_weapons", "textures/entity/sculk_vine.png");
    private static final class_2960 GOLDEN_CHAIN_TEXTURE = class_2960.method_60655("sea_weapons", "textures/entity/golden_chain_vine.png");

    public AncientVineEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public AnchorHammerRenderState method_55269() {
        return new AnchorHammerRenderState();
    }

    @Override
    public void method_62354(AncientVineEntity entity, AnchorHammerRenderState state, float tickDelta) {

        class_1799 currentStack = entity.method_54759();
        // The entity is kept in the state because method_3936 needs the vine and its owner, and
        // the state offers no other way to reach them.
        state.setEntity(entity);
        // lastStack starts empty, and the stack is copied only when it differs from the stored
        // copy.
        if (!class_1799.method_7973(state.lastStack, currentStack)) {
            state.lastStack = currentStack.method_7972();
        }

        super.method_62354(entity, state, tickDelta);
    }

    @Override
    public void method_3936(AnchorHammerRenderState state, class_4587 matrices, class_11659 queue,
            class_12075 cameraRenderState) {
        // With no vine entity in the state, or no living owner, the method returns before calling
        // super, so nothing at all is drawn for that frame.
        if (!(state.entity() instanceof AncientVineEntity vineEntity))
            return;
        var owner = vineEntity.method_24921();
        if (!(owner instanceof class_1309 livingOwner) || !livingOwner.method_5805())
            return;

        // This is the offset from the vine to the owner. Every vertex starts at the origin of the
        // current matrices or ends at this offset. The positions are read straight from the
        // entities, not interpolated with tickDelta.
        double dx = livingOwner.method_23317() - vineEntity.method_23317();
        // The end point is shifted vertically by the owner's pose-dependent value from
        // method_18381, minus 0.5.
        double dy = livingOwner.method_23318() - vineEntity.method_23318()
                + (livingOwner.method_18381(livingOwner.method_18376()) - 0.5);
        double dz = livingOwner.method_23321() - vineEntity.method_23321();
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);

        // 单位长度纹理重复间隔
        float textureRepeatInterval = 0.68f; // 每 0.68 格重复一次纹理
        // Worked example: for a length of 3.4, vMax is 3.4 / 0.68 = 5, so v runs from 0 to 5 along
        // the strip and the texture repeats five times.
        float vMax = length / textureRepeatInterval;

        matrices.method_22903();
        // These buffers come from the client's shared entity buffer source, not from the queue
        // parameter.
        class_4597 vertexConsumers = class_310.method_1551().method_22940()
                .method_23000();
        class_4588 glintConsumer = vertexConsumers.method_73477(class_1921.method_23591());
        class_4588 vertexConsumer = vertexConsumers.method_73477(class_1921.method_23584(TEXTURE));
        // A skin value of 1 selects the sculk texture and 2 selects the golden chain texture. A
        // missing component or any other value keeps the default.
        if (state.lastStack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN) != null) {

            if (state.lastStack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN) == 1) {
                vertexConsumer = vertexConsumers.method_73477(class_1921.method_23584(SCULK_TEXTURE));
            } else if (state.lastStack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN) == 2) {
                vertexConsumer = vertexConsumers.method_73477(class_1921.method_23584(GOLDEN_CHAIN_TEXTURE));
            }
        }

        Matrix4f model = matrices.method_23760().method_23761();
        matrices.method_23760().method_23762();

        class_243 dir = new class_243(dx, dy, dz).method_1029();
        // Crossing the direction with straight up gives (-dir.z, 0, dir.x), a horizontal vector at
        // right angles to the strip. Scaling it to 0.32 makes the strip 0.64 wide. Worked example:
        // for an owner along +x, dir is (1,0,0) and side is (0,0,0.32). When dx and dz are both
        // zero, this cross product is zero.
        class_243 side = dir.method_1036(new class_243(0, 1, 0)).method_1029().method_1021(0.32);

        class_4587.class_4665 entry = matrices.method_23760().method_56822();
        // Every vertex uses this light, the same overlay constant and an upward normal.
        int light = state.field_61820;

        // The four corners go in this order: both sides at the vine end with v 0, then both sides
        // at the owner end with v vMax. u runs 0, 1, 1, 0, so the texture spans the width once.
        vertexConsumer.method_22918(model, (float) side.field_1352, 0, (float) side.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(0, 0)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0, 1, 0);

        vertexConsumer.method_22918(model, (float) -side.field_1352, 0, (float) -side.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(1, 0)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0, 1, 0);

        vertexConsumer.method_22918(model, (float) (dx - side.field_1352), (float) dy, (float) (dz - side.field_1350))
                .method_1336(255, 255, 255, 255).method_22913(1, vMax)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0, 1, 0);

        vertexConsumer.method_22918(model, (float) (dx + side.field_1352), (float) dy, (float) (dz + side.field_1350))
                .method_1336(255, 255, 255, 255).method_22913(0, vMax)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0, 1, 0);

        // A second set of four vertices follows with the same u/v pattern. Its positions lie only
        // on the y axis, up to height dy.
        vertexConsumer.method_22918(model, 0, (float) side.field_1351, 0)
                .method_1336(255, 255, 255, 255).method_22913(0, 0)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0, 1, 0);

        vertexConsumer.method_22918(model, 0, (float) -side.field_1351, 0)
                .method_1336(255, 255, 255, 255).method_22913(1, 0)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0, 1, 0);

        vertexConsumer.method_22918(model, 0, (float) (dy - side.field_1351), 0)
                .method_1336(255, 255, 255, 255).method_22913(1, vMax)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0, 1, 0);

        vertexConsumer.method_22918(model, 0, (float) (dy + side.field_1351), 0)
                .method_1336(255, 255, 255, 255).method_22913(0, vMax)
                .method_22922(class_4608.field_21444)
                .method_60803(light)
                .method_60831(entry, 0, 1, 0);

        // The glint pass repeats the same eight vertices into the glint layer. It depends on
        // realStack, not on the lastStack used to pick the skin.
        if (vineEntity.realStack.method_7942()) {
            glintConsumer.method_22918(model, (float) side.field_1352, 0, (float) side.field_1350)
                    .method_1336(255, 255, 255, 255).method_22913(0, 0)
                    .method_22922(class_4608.field_21444)
                    .method_60803(light)
                    .method_60831(entry, 0, 1, 0);

            glintConsumer.method_22918(model, (float) -side.field_1352, 0, (float) -side.field_1350)
                    .method_1336(255, 255, 255, 255).method_22913(1, 0)
                    .method_22922(class_4608.field_21444)
                    .method_60803(light)
                    .method_60831(entry, 0, 1, 0);

            glintConsumer.method_22918(model, (float) (dx - side.field_1352), (float) dy, (float) (dz - side.field_1350))
                    .method_1336(255, 255, 255, 255).method_22913(1, vMax)
                    .method_22922(class_4608.field_21444)
                    .method_60803(light)
                    .method_60831(entry, 0, 1, 0);

            glintConsumer.method_22918(model, (float) (dx + side.field_1352), (float) dy, (float) (dz + side.field_1350))
                    .method_1336(255, 255, 255, 255).method_22913(0, vMax)
                    .method_22922(class_4608.field_21444)
                    .method_60803(light)
                    .method_60831(entry, 0, 1, 0);

            glintConsumer.method_22918(model, 0, (float) side.field_1351, 0)
                    .method_1336(255, 255, 255, 255).method_22913(0, 0)
                    .method_22922(class_4608.field_21444)
                    .method_60803(light)
                    .method_60831(entry, 0, 1, 0);

            glintConsumer.method_22918(model, 0, (float) -side.field_1351, 0)
                    .method_1336(255, 255, 255, 255).method_22913(1, 0)
                    .method_22922(class_4608.field_21444)
                    .method_60803(light)
                    .method_60831(entry, 0, 1, 0);

            glintConsumer.method_22918(model, 0, (float) (dy - side.field_1351), 0)
                    .method_1336(255, 255, 255, 255).method_22913(1, vMax)
                    .method_22922(class_4608.field_21444)
                    .method_60803(light)
                    .method_60831(entry, 0, 1, 0);

            glintConsumer.method_22918(model, 0, (float) (dy + side.field_1351), 0)
                    .method_1336(255, 255, 255, 255).method_22913(0, vMax)
                    .method_22922(class_4608.field_21444)
                    .method_60803(light)
                    .method_60831(entry, 0, 1, 0);
        }

        // This pop matches the earlier push, so super receives the matrices as they came in.
        matrices.method_22909();
        super.method_3936(state, matrices, queue, cameraRenderState);
    }

}
