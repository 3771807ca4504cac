/* Stand-in for Minecraft's DataTracker: an entity's synced values, by slot. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();

    private final Map<Integer, Object> values;

    private class_2945(Map<Integer, Object> values) {
        this.values = values;
    }

    /** Slots are numbered on from the superclass's, as the game does. */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        int id = NEXT_IDS.getOrDefault(entityClass, nextOfSuperclass(entityClass));
        // Slot numbers have no upper limit here, unlike the game's tracker, which throws past 254.
        NEXT_IDS.put(entityClass, id + 1);
        return new class_2940<>(id, handler);
    }

    private static int nextOfSuperclass(Class<?> type) {
        for (Class<?> c = type.getSuperclass(); c != null; c = c.getSuperclass()) {
            if (NEXT_IDS.containsKey(c)) {
                return NEXT_IDS.get(c);
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data.method_12713())) {
            throw new IllegalArgumentException("Unknown tracked data " + data.method_12713());
        }
        return (T) values.get(data.method_12713());
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        // This stores the value without telling the entity or marking it for sync, while the
        // game's tracker does both on a change.
        values.put(data.method_12713(), value);
    }

    public static class class_9222 {
        private final Map<Integer, Object> values = new HashMap<>();

        public class_9222(class_1297 entity) {
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            values.put(data.method_12713(), value);
            return this;
        }

        public class_2945 method_56914() {
            return new class_2945(values);
        }
    }
}
