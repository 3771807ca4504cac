/* Stand-in for Minecraft's Registry: stores what is registered and gives it back by id or key, with its tags. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<class_2960, List<T>> tags = new HashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        class_6880.class_6883<V> entry = new class_6880.class_6883<>(registry, class_5321.method_29179(registry.key, id), value);
        // A second value under the same id silently replaces the first entry here. The game's
        // registry throws on a duplicate key instead.
        registry.entries.put(id, entry);
        registry.byValue.put(value, entry);
        return value;
    }

    public class_5321<? extends class_2378<T>> method_46765() {
        return key;
    }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = entries.get(id);
        return entry == null ? null : entry.comp_349();
    }

    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry == null ? null : entry.method_40237().method_29177();
    }

    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry != null ? entry : class_6880.method_40223(value);
    }

    public class_6880.class_6883<T> method_66874(class_5321<T> key) {
        class_6880.class_6883<T> entry = entries.get(key.method_29177());
        if (entry == null) {
            throw new IllegalStateException("Missing key in " + this.key.method_29177() + ": " + key);
        }
        return entry;
    }

    public Set<class_2960> method_10235() {
        return entries.keySet();
    }

    public List<T> method_40266(class_6862<T> tag) {
        return tags.getOrDefault(tag.comp_327(), List.of());
    }

    /** Adds values to a tag, as the game does when it loads a tag file. */
    public void addToTag(class_2960 tag, Collection<T> values) {
        tags.computeIfAbsent(tag, id -> new ArrayList<>()).addAll(values);
    }
}
