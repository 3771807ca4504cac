/* Stand-in for Minecraft's KeyBinding, so that the mod builds and runs here. */
package net.minecraft;

public class class_304 {
    private boolean pressed;

    public boolean method_1434() {
        return pressed;
    }

    /** Presses or releases the key, as the keyboard would. */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
