/*
 * Registers the two projectile entity types in class_7923.field_41177 under the sea_weapons
 * namespace as its static fields initialize. Calling the empty register method is enough to run
 * that. Each entity's throwing constructor passes the matching field to its superclass.
 */
package net.pririria.sea_weapon.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class EntityRegistry {

    public static void register(){
    }
    /**
     * This uses a 0.6 by 0.6 size, a tracking range of 90 blocks and an update rate of 1. The
     * factory uses the (type, world) constructor, which starts with a default ANCHOR_HAMMER stack.
     */
    public static final class_1299<AnchorHammerEntity> ANCHOR_HAMMER_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("sea_weapons", "anchor_hammer"),
            FabricEntityTypeBuilder.<AnchorHammerEntity>create(class_1311.field_17715, AnchorHammerEntity::new).dimensions(class_4048.method_18385(0.6f, 0.6f)).trackRangeBlocks(90).trackedUpdateRate(1).build());

    /**
     * The settings are identical to the hammer's. The factory uses AncientVineEntity's (type,
     * world) constructor.
     */
    public static final class_1299<AncientVineEntity> ANCIENT_VINE_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("sea_weapons", "ancient_vine"),
            FabricEntityTypeBuilder.<AncientVineEntity>create(class_1311.field_17715, AncientVineEntity::new).dimensions(class_4048.method_18385(0.6f, 0.6f)).trackRangeBlocks(90).trackedUpdateRate(1).build());
}
