/* Stand-in for Fabric API's ParticleFactoryRegistry, so that the mod builds and runs here. */
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    /** Builds the factory with the sprites that assets/<ns>/particles/<path>.json lists for the type. */
    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        // Creates the factory at once and throws if the definition file is not on the classpath,
        // whereas Fabric API keeps the pending factory until the client's particle manager loads
        // the sprites.
        factories.put(type, factory.create(sprites(class_7923.field_41180.method_10221(type))));
    }

    public java.util.Set<class_2396<?>> types() {
        return factories.keySet();
    }

    /** The factory registered for a type, or null; the particle manager asks here. */
    public class_707<?> factory(class_2396<?> type) {
        return factories.get(type);
    }

    private static class_4002 sprites(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
        InputStream in = ParticleFactoryRegistry.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing particle definition " + path);
        }
        List<class_1058> sprites = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                sprites.add(new class_1058(class_2960.method_12829(texture.getAsString())));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return new class_4002(sprites);
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 sprites);
    }
}
