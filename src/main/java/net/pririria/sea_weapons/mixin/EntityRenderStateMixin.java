/*
 * Adds a slot for the source entity to each entity render state, so that render code which only
 * receives the state can reach the entity. It is read through EntityRenderStateAddon by the
 * arm-pose and riptide mixins.
 */
package net.pririria.sea_weapons.mixin;

import net.pririria.sea_weapons.util.EntityRenderStateAddon;
import net.minecraft.class_10017;
import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10017.class)
public class EntityRenderStateMixin implements EntityRenderStateAddon {
    /**
     * Stays null until seaWeapons$entity is called. Readers use instanceof, which is false for
     * null.
     */
    @Unique
    private class_1297 entity = null;

    public class_1297 entity() {
        return entity;
    }

    public void seaWeapons$entity(class_1297 value) {
        entity = value;
    }
}
