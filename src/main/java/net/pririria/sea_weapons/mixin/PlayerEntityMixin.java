/*
 * Changes how players take hits while using the Nautilus Longsword. Hits from the front within 70
 * degrees are cut to a third. Axe attacks put the sword on an 80-tick cooldown. Armour is not worn
 * down by wave damage. The hooks work on the player's active (in-use) item and its item cooldown
 * manager.
 */
package net.pririria.sea_weapons.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.pririria.sea_weapons.SeaWeapons;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.items.NautilusLongswordItem;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1796;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3489;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {

    @Shadow @Final private class_1796 field_7484;

    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Runs before the original method, which still runs afterwards. The cooldown applies only when
     * the attacker's main-hand item is in the tag checked here and the player is actively using
     * the longsword.
     */
    @Inject(method = "method_6090", at = @At("HEAD"))
    private void axeDisablesNautilusLongsword(class_3218 world, class_1309 attacker, CallbackInfo ci) {
        if (attacker.method_6047().method_31573(class_3489.field_42612) && method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD)) {
            field_7484.method_62835(this.method_6030(), 80);
        }
    }

    /**
     * When the source of this hit is WAVE_DAMAGE, the whole armour step is skipped.
     */
    @Inject(method = "method_6105", at = @At("HEAD"), cancellable = true)
    private void dontDamageArmorFromSpout(class_1282 source, float amount, CallbackInfo ci) {
        if (source.method_49708(SeaWeapons.WAVE_DAMAGE)) {
            ci.cancel();
        }
    }

    /**
     * Wraps the damage-modifying call inside the damage method. Only the amount passed into that
     * call, and its result, are changed.
     */
    @WrapOperation(method = "method_6074", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_6036(Lnet/minecraft/class_1282;F)F"))
    private float blockSomeDamage(
            class_1657 instance,
            class_1282 source,
            float amount,
            Operation<Float> original
    ) {
        if (instance.method_6115() && instance.method_6030().method_7909() instanceof NautilusLongswordItem) {

            // Damage with no attacking entity, or from an attacker outside the 70-degree cone,
            // passes through unchanged.
            if (source.method_5529() == null || !isFacingAttacker(instance, source.method_5529(), 70)) {
                return original.call(instance, source, amount);
            }

            // A blocked hit keeps a third of its damage, so 9 becomes 3. The wrapped call then
            // applies its own changes to the reduced amount.
            amount /= 3;

            final float finalDamage = original.call(instance, source, amount);

            // After the reduced hit, an axe in the living attacker's main hand cools the longsword
            // down for 80 ticks and ends its use.
            if (source.method_5529() instanceof class_1309 && ((class_1309) source.method_5529()).method_6047().method_7909() instanceof class_1743) {


                instance.method_7357().method_62835(instance.method_6030(), 80);
                instance.method_6075();

            }

            return finalDamage;
        } else {
            return original.call(instance, source, amount);
        }
    }

    /**
     * Compares the unit look vector with the unit vector from the player to the attacker. Their
     * dot product is the cosine of the angle between them, so no arccos is needed.
     */
    @Unique
    public boolean isFacingAttacker(class_1657 player, class_1297 attacker, double thresholdDegrees) {
        class_243 playerLook = player.method_5828(1.0F).method_1029();
        class_243 toAttacker = attacker.method_73189().method_1020(player.method_73189()).method_1029();
        double dot = playerLook.method_1026(toAttacker);

        double angleThresholdRadians = Math.toRadians(thresholdDegrees);
        double cosThreshold = Math.cos(angleThresholdRadians);

        // For 70 degrees the cosine is about 0.342. An attacker 60 degrees off (0.5) counts as
        // faced, and one 90 degrees off (0.0) does not.
        return dot >= cosThreshold;
    }


}
