/*
 * Registers two entity types with the game's registry from static field initializers. Each is
 * built from a constructor reference, the same category constant, a 0.6 by 0.6 size and its
 * registry key.
 */
package net.pririria.sea_weapons.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class EntityRegistry {
    /**
     * These keys are declared above the entity fields because static fields initialize in textual
     * order; moved below them, the keys would still be null when the builders read them. Each
     * key's identifier matches the one passed to its register call.
     */
    private static final class_5321<class_1299<?>> ANCHOR_HAMMER_KEY = class_5321.method_29179(class_7924.field_41266,
            class_2960.method_60655("sea_weapons", "anchor_hammer"));
    private static final class_5321<class_1299<?>> ANCIENT_VINE_KEY = class_5321.method_29179(class_7924.field_41266,
            class_2960.method_60655("sea_weapons", "ancient_vine"));

    /**
     * Has an empty body. Calling it forces class initialization, which runs the registrations in
     * the static fields below; later calls add nothing.
     */
    public static void register() {
    }

    public static final class_1299<AnchorHammerEntity> ANCHOR_HAMMER_ENTITY = class_2378
            .method_10230(class_7923.field_41177,
                    class_2960.method_60655("sea_weapons", "anchor_hammer"),
                    class_1299.class_1300.<AnchorHammerEntity>method_5903(AnchorHammerEntity::new, class_1311.field_17715)
                            .method_17687(0.6f, 0.6f).method_5905(ANCHOR_HAMMER_KEY));
    public static final class_1299<AncientVineEntity> ANCIENT_VINE_ENTITY = class_2378
            .method_10230(class_7923.field_41177,
                    class_2960.method_60655("sea_weapons", "ancient_vine"),
                    class_1299.class_1300.<AncientVineEntity>method_5903(AncientVineEntity::new, class_1311.field_17715)
                            .method_17687(0.6f, 0.6f).method_5905(ANCIENT_VINE_KEY));
}
