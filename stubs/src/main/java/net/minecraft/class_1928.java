/* Stand-in for Minecraft's GameRules: each world's rules, made from the registered rule types with their defaults. */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Builds each rule lazily from its registered type's factory on first read, where Minecraft builds
 * every registered rule when the rules are made; a key with no registered type throws
 * NullPointerException here.
 */
public class class_1928 {
    public static final Map<class_4313<?>, class_4314<?>> TYPES = new LinkedHashMap<>();

    private final Map<class_4313<?>, Object> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_20746(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).factory().get());
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).method_20753();
    }

    public record class_4313<T>(String method_20771, class_5198 method_20772) {
    }

    public record class_4314<T>(Supplier<T> factory) {
    }

    public static class class_4310 {
        private boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        public boolean method_20753() {
            return value;
        }

        public void method_20758(boolean value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public enum class_5198 {
        field_24094
    }
}
