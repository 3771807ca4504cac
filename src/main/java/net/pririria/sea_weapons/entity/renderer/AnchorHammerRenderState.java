/*
 * Carries per-frame data from the update step to the draw step of both renderers: angles, the last
 * seen stack, its item render state and an entity reference.
 */
package net.pririria.sea_weapons.entity.renderer;

import net.minecraft.class_10017;
import net.minecraft.class_10444;
import net.minecraft.class_1297;
import net.minecraft.class_1799;

public class AnchorHammerRenderState extends class_10017 {

    public class_10444 itemRenderState = new class_10444();

    public boolean hasModel = false;
    public float yaw = 0f;
    public float pitch = 0f;
    public class_1799 lastStack = class_1799.field_8037;
    public class_1297 entity = null;

    public void setEntity(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 entity() {
        return this.entity;
    }
}
