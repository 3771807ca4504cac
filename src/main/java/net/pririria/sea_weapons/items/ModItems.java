/*
 * Builds and registers the mod's items as static constants. Each constant goes through
 * registerItem: it makes a fresh settings object carrying a "sea_weapons" key, hands that object
 * to a per-item function that configures it and constructs the item, and registers the result.
 * Because the constants are static finals, this runs when the class first initializes.
 * registerModItems then adds the items to three creative groups through ItemGroupEvents.
 */
package net.pririria.sea_weapons.items;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9886;

public class ModItems {



    /**
     * Stack size 1 and durability 512, then a modifier list: +9.0 on class_5134.field_23721 and
     * -3.0 on class_5134.field_23723, both using operation field_6328 in slot group field_49217.
     * ANCHOR_HAMMER_SKIN starts at 0, and method_61649 is given 25.
     */
    public static final class_1792 ANCHOR_HAMMER = registerItem("anchor_hammer", settings -> new AnchorHammerItem(settings.method_7889(1)
            .method_7895(512) //max durability
            .method_57348(class_9285.method_57480()
                    .method_57487(class_5134.field_23721,
                            new class_1322(class_1792.field_8006, 9.0, class_1322.class_1323.field_6328), class_9274.field_49217)
                    .method_57487(class_5134.field_23723,
                            new class_1322(class_1792.field_8001, -3.0, class_1322.class_1323.field_6328), class_9274.field_49217)
                    .method_57486())
            .method_57349(ModItemComponents.ANCHOR_HAMMER_SKIN, 0)
            .method_61649(25)

    ));

    /**
     * Crafting parts with no subclass, only a stack size of 1.
     */
    public static final class_1792 ANCHOR_HANDLE = registerItem("anchor_handle", settings -> new class_1792(settings.method_7889(1)));
    public static final class_1792 HAMMER_HEAD = registerItem("hammer_head", settings -> new class_1792(settings.method_7889(1)));
    /**
     * class_1792::new takes the settings exactly as registerItem built them, so unlike its
     * neighbours this item is not given method_7889(1).
     */
    public static final class_1792 ANCIENT_BINDING_GOO = registerItem("ancient_binding_goo", class_1792::new);
    /**
     * method_66333 is given class_9886.field_52590, 2.0F and -2.4F, followed by an explicit
     * modifier list of 6.5 and -2.4. IS_ABYSSAL starts false; NautilusLongswordItem reads it for
     * particles and its tooltip and flips it on sneak-use.
     */
    public static final class_1792 NAUTILUS_LONGSWORD = registerItem("nautilus_longsword",
            settings -> new NautilusLongswordItem(settings
                    .method_66333(class_9886.field_52590, 2.0F, -2.4F)
                    .method_24359()
                    .method_57348(class_9285.method_57480()
                            .method_57487(class_5134.field_23721,
                                    new class_1322(class_1792.field_8006, 6.5, class_1322.class_1323.field_6328), class_9274.field_49217)
                            .method_57487(class_5134.field_23723,
                                    new class_1322(class_1792.field_8001, -2.4f, class_1322.class_1323.field_6328), class_9274.field_49217)
                            .method_57486())
                    .method_57349(ModItemComponents.IS_ABYSSAL, false)
    ));
    public static final class_1792 ANCIENT_VINE = registerItem("ancient_vine",
            settings -> new AncientVineItem(settings.method_7889(1).method_57349(ModItemComponents.IS_OUT, false).method_57349(ModItemComponents.ANCIENT_VINE_SKIN, 0)));

    /**
     * The same "sea_weapons:name" identifier is built twice: once for the registry key attached
     * through method_63686 before function.apply runs, so the item is constructed from settings
     * that already carry its key, and once for the registration itself.
     */
    private static class_1792 registerItem(String name, Function<class_1792.class_1793, class_1792> function) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("sea_weapons", name), function.apply(new class_1792.class_1793()
                .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("sea_weapons", name)))));
    }



    /**
     * Calling this static method forces ModItems to initialize, which registers every constant
     * above; the listeners only add entries when each group's contents are built.
     */
    public static void registerModItems() {

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
            // addAfter with several items inserts them in argument order, giving
            // class_1802.field_8547, then NAUTILUS_LONGSWORD, then ANCHOR_HAMMER.
            content.addAfter(class_1802.field_8547, NAUTILUS_LONGSWORD, ANCHOR_HAMMER);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> {
            content.addAfter(class_1802.field_22026, ANCIENT_VINE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content -> {
            // The three crafting items land in the order given, directly after
            // class_1802.field_8600.
            content.addAfter(class_1802.field_8600, ANCIENT_BINDING_GOO, ANCHOR_HANDLE, HAMMER_HEAD);
        });

    }
}
