/*
 * Changes how a player reacts while blocking with the Nautilus blades. When a shield is disabled,
 * the cooldown the game applies is moved to the Nautilus longsword if that item is the one in use
 * and is held in either hand. When damage is applied, a blade raised toward the attacker cuts the
 * incoming amount to a third before the usual modifier runs. An axe-wielding attacker also gives
 * the blade an 80-tick cooldown and ends its use. The facing test compares the dot product of two
 * unit vectors with the cosine of a cone half-angle.
 */
package net.pririria.sea_weapon.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.pririria.sea_weapon.items.ModItems;
import net.pririria.sea_weapon.items.NautilusBladeItem;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {
    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Args index 0 is the item the cooldown is set on; only that argument is swapped, so the
     * longsword gets the same duration a shield would have received.
     */
    @ModifyArgs(method = "disableShield", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/ItemCooldownManager;set(Lnet/minecraft/item/Item;I)V"))
    private void axeDisablesNautilusLongsword(Args args) {
        // Both conditions must hold: the longsword has to be in a hand and also be the item
        // currently in use, so merely carrying it leaves the shield cooldown unchanged.
        if ((this.method_6047().method_31574(ModItems.NAUTILUS_LONGSWORD) || this.method_6079().method_31574(ModItems.NAUTILUS_LONGSWORD)) && this.method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD)) {
            args.set(0, ModItems.NAUTILUS_LONGSWORD);
        }
    }

    // Blocking with a Nautilus blade while facing the attacker takes a third of the damage; an axe puts the blade on cooldown
    @WrapOperation(method = "applyDamage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;modifyAppliedDamage(Lnet/minecraft/entity/damage/DamageSource;F)F"))
    private float blockSomeDamage(class_1657 instance, class_1282 source, float amount, Operation<Float> original) {
        // A null attacker always sends the call to the unchanged path at the bottom. The 70 passed
        // here means the attacker must lie within 70 degrees of where the player is looking.
        if (instance.method_6115() && instance.method_6030().method_7909() instanceof NautilusBladeItem && source.method_5529() != null && isFacingAttacker(instance, source.method_5529(), 70)) {

            // The cut happens before the wrapped modifier runs, so the original reduction works on
            // the smaller value; e.g. 9 incoming becomes 3, and then 3 is modified as usual.
            float newAmount = amount / 3;

            float modifiedDamage = original.call(instance, source, newAmount);

            // Only a living attacker whose main-hand item is an axe triggers the cooldown, and it
            // still happens after the reduced damage has been computed.
            if (source.method_5529() instanceof class_1309 livingEntity && livingEntity.method_6047().method_7909() instanceof class_1743) {
                instance.method_7357().method_7906(instance.method_6030().method_7909(), 80);
                // Use ends only after the cooldown is set, so the line above still reads the blade
                // as the active item.
                instance.method_6075();
            }

            return modifiedDamage;
        }
        return original.call(instance, source, amount);
    }

    // True when the attacker lies within thresholdDegrees of the player's look direction
    @Unique
    public boolean isFacingAttacker(class_1657 player, class_1297 attacker, double thresholdDegrees) {
        // Both vectors are normalised, so their dot product equals the cosine of the angle between
        // them.
        class_243 playerLook = player.method_5828(1.0f).method_1029();
        class_243 toAttacker = attacker.method_19538().method_1020(player.method_19538()).method_1029();

        double dot = playerLook.method_1026(toAttacker);

        double angleThresholdRadians = Math.toRadians(thresholdDegrees);
        double cosThreshold = Math.cos(angleThresholdRadians);

        // Cosine falls as the angle grows, hence >=. With 70 degrees the threshold is about 0.342:
        // an attacker 60 degrees off gives 0.5 and passes, one at 80 degrees gives about 0.174 and
        // fails.
        return dot >= cosThreshold;
    }
}
