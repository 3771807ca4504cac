/* Stand-in for Minecraft's ItemEnchantmentsComponent: the enchantments on a stack with their levels. */
package net.minecraft;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(new Object2IntLinkedOpenHashMap<>());
    /**
     * Levels are not range-checked here; the game's codec accepts only 1 to 255.
     */
    public static final Codec<class_9304> CODEC = Codec.unboundedMap(Codec.STRING, Codec.INT).xmap(class_9304::fromIds, class_9304::toIds);
    public static final class_9139<class_9129, class_9304> PACKET_CODEC = class_9139.of((buf, value) -> buf.write(value.toIds()), buf -> fromIds(buf.read()));

    private final Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels;

    private class_9304(Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels) {
        this.levels = levels;
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getInt(enchantment);
    }

    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return Collections.unmodifiableSet(levels.object2IntEntrySet());
    }

    public boolean method_57543() {
        return levels.isEmpty();
    }

    /**
     * Stores any level as given; the game's builder drops levels of 0 or below and caps at 255.
     */
    public class_9304 with(class_6880<class_1887> enchantment, int level) {
        Object2IntLinkedOpenHashMap<class_6880<class_1887>> copy = new Object2IntLinkedOpenHashMap<>(levels);
        copy.put(enchantment, level);
        return new class_9304(copy);
    }

    private Map<String, Integer> toIds() {
        Map<String, Integer> ids = new LinkedHashMap<>();
        levels.forEach((entry, level) -> ids.put(((class_6880.class_6883<class_1887>) entry).method_40237().method_29177().toString(), level));
        return ids;
    }

    private static class_9304 fromIds(Map<String, Integer> ids) {
        class_9304 result = field_49385;
        for (Map.Entry<String, Integer> id : ids.entrySet()) {
            result = result.with(class_5455.get().method_66874(class_5321.method_29179(class_7924.field_41265, class_2960.method_12829(id.getKey()))), id.getValue());
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9304 other && levels.equals(other.levels);
    }

    @Override
    public int hashCode() {
        return levels.hashCode();
    }
}
