/*
 * Creates the mod's items and registers each one under the "sea_weapons" namespace while the
 * static fields are initialized, so loading this class is what registers them. registerModItems
 * adds listeners that put the items into three item groups, each placed after a given existing
 * item. The two items with their own classes carry the hammer and vine behaviour, and the other
 * four are plain class_1792 items.
 */
package net.pririria.sea_weapon.items;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_1792 ANCHOR_HAMMER = registerItem("anchor_hammer",
            new AnchorHammerItem(new class_1792.class_1793()
                    .method_7889(1).method_7895(512)));
    public static final class_1792 NAUTILUS_LONGSWORD = registerItem("nautilus_longsword",
            new NautilusBladeItem(class_1834.field_22033, 2, -2.4F,
                    new class_1792.class_1793().method_24359().method_7889(1).method_7895(0)));
    public static final class_1792 ANCHOR_HANDLE = registerItem("anchor_handle",
            new class_1792(new class_1792.class_1793()
                    .method_7889(1)));
    public static final class_1792 HAMMER_HEAD = registerItem("hammer_head",
            new class_1792(new class_1792.class_1793()
                    .method_7889(1)));
    public static final class_1792 ANCIENT_BINDING_GOO = registerItem("ancient_binding_goo",
            new class_1792(new class_1792.class_1793()));

    public static final class_1792 ANCIENT_VINE = registerItem("ancient_vine",
            new AncientVineItem(new class_1792.class_1793()
                    .method_7889(1)));


    /**
     * The field keeps the instance that method_10230 returns for the ID "sea_weapons:" plus name.
     */
    public static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("sea_weapons", name), item);
    }

    /**
     * Must be called for the items to appear in the groups; each listener runs when its group's
     * entries are modified.
     */
    public static void registerModItems() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
            // When several items are passed, they are placed in argument order after field_8547.
            content.addAfter(class_1802.field_8547, ANCHOR_HAMMER, NAUTILUS_LONGSWORD);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> {
            content.addAfter(class_1802.field_22026, ANCIENT_VINE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content -> {
            content.addAfter(class_1802.field_22020, ANCIENT_BINDING_GOO, ANCHOR_HANDLE, HAMMER_HEAD);
        });
    }
}
