/* Stand-in for Minecraft's ClientPlayerEntity (the player on the client), so that the mod builds and runs here. */
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 world) {
        super(world);
    }
}
