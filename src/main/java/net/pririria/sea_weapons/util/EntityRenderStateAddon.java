/*
 * Interface with a getter and a setter for an attached class_1297.
 */
package net.pririria.sea_weapons.util;

import net.minecraft.class_1297;

public interface EntityRenderStateAddon {
    class_1297 entity();
    void seaWeapons$entity(class_1297 entity);
}
