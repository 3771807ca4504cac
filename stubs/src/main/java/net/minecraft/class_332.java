/* Stand-in for Minecraft's DrawContext (HUD drawing), so that the mod builds and runs here; it keeps what is drawn. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Draw(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public final List<Draw> draws = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }
}
