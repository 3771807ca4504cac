/* Stand-in for Minecraft's RegistryByteBuf: a packet buffer; values are read back in the order written. */
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public void write(Object value) {
        values.add(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T read() {
        return (T) values.remove();
    }
}
