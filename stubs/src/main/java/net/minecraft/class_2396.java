/* Stand-in for Minecraft's ParticleType, so that the mod builds and runs here. */
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41180.method_10221(this));
    }
}
