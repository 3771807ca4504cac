/* Stand-in for Minecraft's RegistryEntry (a value, with its key when it is registered), so that the mod builds and runs here. */
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    boolean method_40225(class_5321<T> key);

    boolean method_40226(class_2960 id);

    boolean method_40220(class_6862<T> tag);

    static <T> class_6880<T> method_40223(T value) {
        return new class_6880<>() {
            public T comp_349() { return value; }
            public boolean method_40225(class_5321<T> key) { return false; }
            public boolean method_40226(class_2960 id) { return false; }
            public boolean method_40220(class_6862<T> tag) { return false; }
        };
    }

    /** A registered entry: its registry, key and value. */
    final class class_6883<T> implements class_6880<T> {
        private final class_2378<T> registry;
        private final class_5321<T> key;
        private final T value;

        class_6883(class_2378<T> registry, class_5321<T> key, T value) {
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        public T comp_349() { return value; }
        public class_5321<T> method_40237() { return key; }
        public boolean method_40225(class_5321<T> key) { return this.key.equals(key); }
        public boolean method_40226(class_2960 id) { return key.method_29177().equals(id); }
        public boolean method_40220(class_6862<T> tag) { return registry.method_40266(tag).contains(value); }

        /**
         * Prints only the key, where Minecraft's reference entry also prints its value.
         */
        @Override
        public String toString() { return "Reference{" + key + "}"; }
    }
}
