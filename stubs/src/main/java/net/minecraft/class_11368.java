/* Stand-in for Minecraft's ReadView: where an entity reads its saved data (JSON) back. */
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

public class class_11368 {
    /**
     * Saved data is held as Gson JSON here; Minecraft reads saved entity data from NBT.
     */
    private final JsonObject json;

    public class_11368(JsonObject json) {
        this.json = json;
    }

    public boolean method_71433(String key, boolean fallback) {
        return json.has(key) ? json.get(key).getAsBoolean() : fallback;
    }

    public int method_71424(String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return json.has(key) ? Optional.of(codec.decode(json.get(key))) : Optional.empty();
    }
}
