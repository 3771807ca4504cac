/*
 * Renders the anchor hammer entity as its item stack, rebuilding the item model only when that
 * stack changes. method_62354 copies the interpolated yaw and pitch and the current stack into an
 * AnchorHammerRenderState. method_3936 then reads those values to rotate, shift and scale the item
 * before drawing it.
 */
package net.pririria.sea_weapons.entity.renderer;

import net.pririria.sea_weapons.entity.AnchorHammerEntity;
import net.minecraft.class_10442;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;

public class AnchorHammerEntityRenderer extends class_897<AnchorHammerEntity, AnchorHammerRenderState> {

    /**
     * Taken from the context once and reused on every stack change to rebuild the state's item
     * render state.
     */
    private final class_10442 itemModelManager;

    public AnchorHammerEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemModelManager = context.method_65566();
    }

    @Override
    public AnchorHammerRenderState method_55269() {
        return new AnchorHammerRenderState();
    }

    @Override
    public void method_3936(AnchorHammerRenderState state, class_4587 matrices, class_11659 queue,
            class_12075 cameraRenderState) {
        // The push keeps the rotations, offset and scale local, and the matching pop leaves the
        // matrices unchanged for super.
        matrices.method_22903();

        // 使用平滑插值后的旋转角度
        // 平滑的 yaw：绕 Y 轴旋转
        matrices.method_22907(class_7833.field_40716.rotationDegrees(state.yaw));
        // 平滑的 pitch：绕 X 轴旋转，偏移 135 度
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-state.pitch + 135.0F));

        // 模型位置偏移
        matrices.method_22904(0, -0.75, 0);
        // The downward shift and this 1.1 scale come after both rotations, so they act along the
        // rotated axes rather than the world axes.
        matrices.method_22905(1.1f, 1.1f, 1.1f);
        state.itemRenderState.method_65604(matrices, queue, state.field_61820, class_4608.field_21444, 0);

        matrices.method_22909();

        super.method_3936(state, matrices, queue, cameraRenderState);
    }

    @Override
    public void method_62354(AnchorHammerEntity entity, AnchorHammerRenderState state, float tickDelta) {

        // Both angles are interpolated with tickDelta, and method_3936 turns them into rotations.
        state.yaw = entity.method_61415(tickDelta);
        state.pitch = entity.method_61414(tickDelta);

        class_1799 currentStack = entity.method_54759();
        // lastStack starts as the empty stack, so the first non-empty stack always rebuilds the
        // model, while an equal stack skips the rebuild.
        if (!class_1799.method_7973(state.lastStack, currentStack)) {
            itemModelManager.method_65598(state.itemRenderState, currentStack, class_811.field_4320, null, null, 0);
            // A copy is stored, so a later change to the entity's own stack object still compares
            // as different.
            state.lastStack = currentStack.method_7972();
        }

        super.method_62354(entity, state, tickDelta);
    }
}
