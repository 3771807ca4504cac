/*
 * Adds code to the end of class_897's method_62354 that records the entity on its class_10017
 * state object, only when the entity is a class_1309.
 */
package net.pririria.sea_weapons.mixin;

import net.pririria.sea_weapons.util.EntityRenderStateAddon;
import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public class EntityRendererMixin<T extends class_1297, S extends class_10017> {
    /**
     * TAIL runs this after the target method's own body has finished.
     */
    @Inject(method = "method_62354", at = @At("TAIL"))
    public void attachEntity(T entity, S state, float tickProgress, CallbackInfo ci) {
        // The cast runs for every entity and throws ClassCastException if the state does not
        // implement EntityRenderStateAddon.
        EntityRenderStateAddon addon = ((EntityRenderStateAddon) state);
        // Only living entities are attached to their render state
        if (entity instanceof class_1309 livingEntity)
            addon.seaWeapons$entity(entity);
    }

}
