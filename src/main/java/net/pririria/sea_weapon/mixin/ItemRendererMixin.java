/*
 * Swaps the baked model that the item renderer draws for the anchor hammer, nautilus longsword,
 * ancient vine, hammer head and anchor handle. It picks a model by render mode, the stack's
 * skin_id and is_out tag values, the SWING or SPOUT enchantment level, and the state of
 * field_42073.field_1724. The only entry point is one @ModifyVariable handler that runs at the
 * start of renderItem. It returns either a model looked up by name through ItemRendererAccessor or
 * the model it was given. Every name it looks up is one that ModelLoaderMixin registers, so the
 * two files must change together.
 */
package net.pririria.sea_weapon.mixin;

import net.pririria.sea_weapon.enchantment.ModEnchantment;
import net.pririria.sea_weapon.items.ModItems;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Used to set custom item model depending on skin id.
 */
@Mixin(class_918.class)
public abstract class ItemRendererMixin {
    /**
     * Shadow of the target's final field_42073; in each branch its field_1724 is tested for null
     * before method_6115 or method_6030 is called on it, so a null field_1724 only makes those
     * branches fail.
     */
    @Shadow @Final private class_310 field_42073;

    @ModifyVariable(method="renderItem",at = @At("HEAD"), argsOnly = true) public class_1087 useAnchorHammer3DModel(class_1087 value, class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597  vertexConsumers, int light, int overlay) {
        // Anchor hammer, skin 0, render mode field_4317: a SWING level of 0 or lower gives the
        // flat anchor_hammer_2d.
        if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && class_1890.method_8225(ModEnchantment.SWING,stack) <= 0 && (stack.method_7948().method_10550("skin_id") == 0)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "anchor_hammer_2d","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 0)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "anchor_hammer_2d_chain","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 0) && field_42073.field_1724 != null && !field_42073.field_1724.method_6115()) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "anchor_hammer", "inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 0) && (class_1890.method_8225(ModEnchantment.SWING,stack) > 0)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "anchor_hammer_using_chain", "inventory"));


        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && class_1890.method_8225(ModEnchantment.SWING,stack) <= 0 && (stack.method_7948().method_10550("skin_id") == 1)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "royal_anchor_2d","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && class_1890.method_8225(ModEnchantment.SWING,stack) <= 0 && (stack.method_7948().method_10550("skin_id") == 1)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "royal_anchor", "inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 1)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "royal_anchor_2d_chain","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 1) && field_42073.field_1724 != null && !field_42073.field_1724.method_6115()) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "royal_anchor", "inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 1) && (class_1890.method_8225(ModEnchantment.SWING,stack) > 0)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "royal_anchor_using_chain", "inventory"));


        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && class_1890.method_8225(ModEnchantment.SWING,stack) <= 0 && (stack.method_7948().method_10550("skin_id") == 2)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "coral_anchor_2d","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && class_1890.method_8225(ModEnchantment.SWING,stack) <= 0 && (stack.method_7948().method_10550("skin_id") == 2)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "coral_anchor", "inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 2)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "coral_anchor_2d_chain","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 2) && field_42073.field_1724 != null && !field_42073.field_1724.method_6115()) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "coral_anchor", "inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 2) && (class_1890.method_8225(ModEnchantment.SWING,stack) > 0)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "coral_anchor_using_chain", "inventory"));


        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && class_1890.method_8225(ModEnchantment.SWING,stack) <= 0 && (stack.method_7948().method_10550("skin_id") == 3)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ebonite_anchor_2d","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && class_1890.method_8225(ModEnchantment.SWING,stack) <= 0 && (stack.method_7948().method_10550("skin_id") == 3)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ebonite_anchor", "inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 3)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ebonite_anchor_2d_chain","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 3) && field_42073.field_1724 != null && !field_42073.field_1724.method_6115()) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ebonite_anchor", "inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 3) && (class_1890.method_8225(ModEnchantment.SWING,stack) > 0)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ebonite_anchor_using_chain", "inventory"));


        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && class_1890.method_8225(ModEnchantment.SWING,stack) <= 0 && (stack.method_7948().method_10550("skin_id") == 4)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ruby_anchor_2d","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && class_1890.method_8225(ModEnchantment.SWING,stack) <= 0 && (stack.method_7948().method_10550("skin_id") == 4)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ruby_anchor", "inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode == class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 4)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ruby_anchor_2d_chain","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 4) && field_42073.field_1724 != null && !field_42073.field_1724.method_6115()) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ruby_anchor", "inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HAMMER) && renderMode != class_811.field_4317 && (stack.method_7948().method_10550("skin_id") == 4) && (class_1890.method_8225(ModEnchantment.SWING,stack) > 0)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ruby_anchor_using_chain", "inventory"));


        } else if(stack.method_31574(ModItems.NAUTILUS_LONGSWORD) && renderMode == class_811.field_4317 && stack.method_7948().method_10550("skin_id") == 1) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "abyssal_blade","inventory"));
        } else if(stack.method_31574(ModItems.NAUTILUS_LONGSWORD) && renderMode != class_811.field_4317 && stack.method_7948().method_10550("skin_id") == 1 && (class_1890.method_8225(ModEnchantment.SPOUT,stack) > 0) && field_42073.field_1724 != null && field_42073.field_1724.method_6115() && field_42073.field_1724.method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "abyssal_longsword_spouting","inventory"));
        } else if(stack.method_31574(ModItems.NAUTILUS_LONGSWORD) && renderMode != class_811.field_4317 && stack.method_7948().method_10550("skin_id") == 1 && field_42073.field_1724 != null && field_42073.field_1724.method_6115() && field_42073.field_1724 != null && field_42073.field_1724.method_6115() && field_42073.field_1724.method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "abyssal_longsword_blocking","inventory"));
        } else if(stack.method_31574(ModItems.NAUTILUS_LONGSWORD) && renderMode != class_811.field_4317 && stack.method_7948().method_10550("skin_id") == 1) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "abyssal_longsword", "inventory"));

        } else if(stack.method_31574(ModItems.NAUTILUS_LONGSWORD) && renderMode == class_811.field_4317 && stack.method_7948().method_10550("skin_id") == 0) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "nautilus_blade","inventory"));
        } else if(stack.method_31574(ModItems.NAUTILUS_LONGSWORD) && renderMode != class_811.field_4317 && stack.method_7948().method_10550("skin_id") == 0 && (class_1890.method_8225(ModEnchantment.SPOUT,stack) > 0) && field_42073.field_1724 != null && field_42073.field_1724.method_6115() && field_42073.field_1724.method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "nautilus_longsword_spouting","inventory"));
        } else if(stack.method_31574(ModItems.NAUTILUS_LONGSWORD) && renderMode != class_811.field_4317 && stack.method_7948().method_10550("skin_id") == 0 && field_42073.field_1724 != null && field_42073.field_1724.method_6115() && field_42073.field_1724 != null && field_42073.field_1724.method_6115() && field_42073.field_1724.method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD)) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "nautilus_longsword_blocking","inventory"));
        } else if(stack.method_31574(ModItems.NAUTILUS_LONGSWORD) && renderMode != class_811.field_4317 && stack.method_7948().method_10550("skin_id") == 0) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "nautilus_longsword", "inventory"));


        } else if(stack.method_31574(ModItems.ANCIENT_VINE) && !stack.method_7948().method_10577("is_out") && stack.method_7948().method_10550("skin_id") == 1) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "sculk_vine","inventory"));
        } else if(stack.method_31574(ModItems.ANCIENT_VINE) && renderMode != class_811.field_4317 && stack.method_7948().method_10577("is_out") && stack.method_7948().method_10550("skin_id") == 1) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "empty_sculk", "inventory"));
        } else if(stack.method_31574(ModItems.ANCIENT_VINE) && renderMode == class_811.field_4317 && stack.method_7948().method_10577("is_out") && stack.method_7948().method_10550("skin_id") == 1) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "sculk_vine", "inventory"));


        } else if(stack.method_31574(ModItems.ANCIENT_VINE) && !stack.method_7948().method_10577("is_out") && stack.method_7948().method_10550("skin_id") == 2) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "golden_chain_vine","inventory"));
        } else if(stack.method_31574(ModItems.ANCIENT_VINE) && renderMode != class_811.field_4317 && stack.method_7948().method_10577("is_out") && stack.method_7948().method_10550("skin_id") == 2) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "empty_golden_chain", "inventory"));
        } else if(stack.method_31574(ModItems.ANCIENT_VINE) && renderMode == class_811.field_4317 && stack.method_7948().method_10577("is_out") && stack.method_7948().method_10550("skin_id") == 2) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "golden_chain_vine", "inventory"));



        } else if(stack.method_31574(ModItems.ANCIENT_VINE) && renderMode == class_811.field_4317 && !stack.method_7948().method_10577("is_out")) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "ancient_vine_icon","inventory"));
        } else if(stack.method_31574(ModItems.ANCIENT_VINE) && renderMode != class_811.field_4317 && stack.method_7948().method_10577("is_out")) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "empty", "inventory"));



        } else if(stack.method_31574(ModItems.HAMMER_HEAD) && renderMode != class_811.field_4317) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "hammer_head_3d","inventory"));
        } else if(stack.method_31574(ModItems.ANCHOR_HANDLE) && renderMode != class_811.field_4317) {
            return ((ItemRendererAccessor)this).mccourse$getModels().method_3303().method_4742(new class_1091("sea_weapons", "anchor_handle_3d","inventory"));
        }

        // Any stack or state not matched above, including every other item, renders with the model
        // renderItem was called with.
        return value;
    }
}
