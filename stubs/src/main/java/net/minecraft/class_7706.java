/* Stand-in for Minecraft's ItemGroups: the creative tabs the mod adds to, with the game's own entries; building a tab runs every entry modifier. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_7706 {
    public static final class_5321<class_1761> field_40202 = key("combat");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_41062 = key("ingredients");
    /**
     * Each tab starts with at most two game items, where Minecraft's tabs hold every item of their
     * kind.
     */
    private static final Map<class_5321<class_1761>, List<class_1792>> GAME_ENTRIES = Map.of(
            field_40202, List.of(class_1802.field_8547),
            field_41060, List.of(class_1802.field_22026),
            field_41062, List.of(class_1802.field_8600, class_1802.field_8864));

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60654("item_group")), class_2960.method_60654(id));
    }

    public static List<class_1799> buildEntries(class_5321<class_1761> group) {
        List<class_1799> entries = new ArrayList<>();
        GAME_ENTRIES.getOrDefault(group, List.of()).forEach(item -> entries.add(new class_1799(item)));
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(new FabricItemGroupEntries(entries));
        return entries;
    }
}
