/* Stand-in for Minecraft's ServerPlayerEntity: a player on the server, who keeps the payloads sent to it. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    public final List<class_8710> sentPayloads = new ArrayList<>();

    public class_3222(class_3218 world) {
        super(world);
    }
}
