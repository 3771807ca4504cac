/* Stand-in for Minecraft's RegistryByteBuf: a buffer that knows the game's registries; values are read back in the order written. */
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
    private final class_5455 registries;
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public class_9129(class_5455 registries) {
        this.registries = registries;
    }

    public class_5455 method_56349() {
        return registries;
    }

    public void write(Object value) {
        values.add(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T read() {
        return (T) values.remove();
    }
}
