/* Stand-in for Minecraft's Text: a string with a style. */
package net.minecraft;

public final class class_2561 {
    private final String string;
    private class_2583 style = class_2583.field_24360;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_30163(String string) {
        return new class_2561(string);
    }

    public class_2561 method_27661() {
        return new class_2561(string).method_10862(style);
    }

    public class_2561 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_2583 method_10866() {
        return style;
    }

    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        // This gives the bare string, unlike the game's text, whose toString is a debug form that
        // also shows the content and style.
        return string;
    }
}
