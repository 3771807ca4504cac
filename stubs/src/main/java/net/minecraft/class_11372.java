/* Stand-in for Minecraft's WriteView: where an entity writes its saved data (JSON). */
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class class_11372 {
    public final JsonObject json = new JsonObject();

    public void method_71472(String key, boolean value) {
        json.addProperty(key, value);
    }

    public void method_71464(String key, int value) {
        json.addProperty(key, value);
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        json.add(key, codec.encode(value));
    }
}
