/* Stand-in for Minecraft's SpriteProvider (the sprites of a particle type), so that the mod builds and runs here. */
package net.minecraft;

import java.util.List;

public class class_4002 {
    public final List<class_1058> sprites;

    public class_4002(List<class_1058> sprites) {
        this.sprites = List.copyOf(sprites);
    }

    public class_1058 method_74304() {
        return sprites.get(0);
    }
}
