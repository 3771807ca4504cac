/*
 * Adds 37 extra model identifiers in the sea_weapons namespace to the model loader while its
 * constructor runs, so the names ItemRendererMixin later looks up are among the loaded models. A
 * single @Inject handler fires just after one of the constructor's own addModel calls and passes
 * each identifier to the shadowed method_4727.
 */
package net.pririria.sea_weapon.mixin;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1088;
import net.minecraft.class_1091;
import net.minecraft.class_2960;
import net.minecraft.class_324;
import net.minecraft.class_3695;
import net.minecraft.class_793;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Used to add model locations to the game when initialized.
 */
@Mixin(class_1088.class)
public abstract class ModelLoaderMixin {
    /**
     * Shadow of the loader's own method_4727, which takes the same class_1091 identifier type that
     * the handler builds for each name.
     */
    @Shadow protected abstract void method_4727(class_1091 id);
    /**
     * The handler runs right after (shift AFTER) the fourth addModel call in the constructor
     * (ordinal 3, counted from 0), so the loader's earlier registrations have already run. For a
     * constructor injection the handler's parameters must match the constructor's (class_324,
     * class_3695 and the two maps), followed by the CallbackInfo. If the constructor signature or
     * its count of addModel calls changes, the injection point moves or fails to apply.
     */
    @Inject(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/model/ModelLoader;addModel(Lnet/minecraft/client/util/ModelIdentifier;)V", shift = At.Shift.AFTER, ordinal = 3))
    public void addAnchorHammer(class_324 blockColors, class_3695 profiler, Map<class_2960, class_793> jsonUnbakedModels, Map<class_2960, List<class_1088.class_7777>> blockStates, CallbackInfo ci) {
        // Every name here uses namespace sea_weapons and variant inventory, matching the
        // identifiers ItemRendererMixin builds. A name requested there that is missing or spelled
        // differently here is not among these additions. Each anchor skin registers four models:
        // 3D, using_chain, 2D and 2D chain.
        method_4727(new class_1091("sea_weapons", "anchor_hammer", "inventory"));
        method_4727(new class_1091("sea_weapons", "anchor_hammer_2d", "inventory"));
        method_4727(new class_1091("sea_weapons", "anchor_hammer_using_chain", "inventory"));
        method_4727(new class_1091("sea_weapons", "anchor_hammer_2d_chain","inventory"));

        method_4727(new class_1091("sea_weapons", "royal_anchor", "inventory"));
        method_4727(new class_1091("sea_weapons", "royal_anchor_using_chain", "inventory"));
        method_4727(new class_1091("sea_weapons", "royal_anchor_2d", "inventory"));
        method_4727(new class_1091("sea_weapons", "royal_anchor_2d_chain","inventory"));

        method_4727(new class_1091("sea_weapons", "coral_anchor", "inventory"));
        method_4727(new class_1091("sea_weapons", "coral_anchor_using_chain", "inventory"));
        method_4727(new class_1091("sea_weapons", "coral_anchor_2d", "inventory"));
        method_4727(new class_1091("sea_weapons", "coral_anchor_2d_chain","inventory"));

        method_4727(new class_1091("sea_weapons", "ruby_anchor", "inventory"));
        method_4727(new class_1091("sea_weapons", "ruby_anchor_using_chain", "inventory"));
        method_4727(new class_1091("sea_weapons", "ruby_anchor_2d", "inventory"));
        method_4727(new class_1091("sea_weapons", "ruby_anchor_2d_chain","inventory"));

        method_4727(new class_1091("sea_weapons", "ebonite_anchor", "inventory"));
        method_4727(new class_1091("sea_weapons", "ebonite_anchor_using_chain", "inventory"));
        method_4727(new class_1091("sea_weapons", "ebonite_anchor_2d", "inventory"));
        method_4727(new class_1091("sea_weapons", "ebonite_anchor_2d_chain","inventory"));

        // Each longsword skin registers a blade, base, blocking and spouting model, matching the
        // four-step choice in ItemRendererMixin.
        method_4727(new class_1091("sea_weapons", "nautilus_blade", "inventory"));
        method_4727(new class_1091("sea_weapons", "nautilus_longsword", "inventory"));
        method_4727(new class_1091("sea_weapons", "nautilus_longsword_blocking", "inventory"));
        method_4727(new class_1091("sea_weapons", "nautilus_longsword_spouting", "inventory"));

        method_4727(new class_1091("sea_weapons", "abyssal_blade", "inventory"));
        method_4727(new class_1091("sea_weapons", "abyssal_longsword", "inventory"));
        method_4727(new class_1091("sea_weapons", "abyssal_longsword_blocking", "inventory"));
        method_4727(new class_1091("sea_weapons", "abyssal_longsword_spouting", "inventory"));

        method_4727(new class_1091("sea_weapons", "anchor_handle_3d","inventory"));
        method_4727(new class_1091("sea_weapons", "hammer_head_3d","inventory"));

        // These are the ancient vine models: the default icon, the empty model used while is_out
        // is true, and the vine and empty pairs for skins 1 and 2.
        method_4727(new class_1091("sea_weapons", "ancient_vine_icon","inventory"));
        method_4727(new class_1091("sea_weapons", "empty","inventory"));
        method_4727(new class_1091("sea_weapons", "empty_icon","inventory"));
        method_4727(new class_1091("sea_weapons", "sculk_vine","inventory"));
        method_4727(new class_1091("sea_weapons", "empty_sculk","inventory"));
        method_4727(new class_1091("sea_weapons", "golden_chain_vine","inventory"));
        method_4727(new class_1091("sea_weapons", "empty_golden_chain","inventory"));
    }
}
