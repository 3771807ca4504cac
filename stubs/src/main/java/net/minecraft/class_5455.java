/* Stand-in for Minecraft's DynamicRegistryManager: the game's registries, with the data of every mod loaded into them when the first world starts. */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public class class_5455 {
    private static class_5455 instance;

    private final Map<class_2960, class_2378<?>> registries = new HashMap<>();
    private final class_2378<class_1887> enchantments = add(new class_2378<>(class_7924.field_41265));
    private final class_2378<class_8110> damageTypes = add(new class_2378<>(class_7924.field_42534));

    private class_5455() {
        add(class_7923.field_41178);
        add(class_7923.field_41175);
        add(class_7923.field_41177);
        add(class_7923.field_41180);
        add(class_7923.field_49658);
        add(class_7923.field_51832);
        add(class_7923.field_51834);
    }

    private <T> class_2378<T> add(class_2378<T> registry) {
        registries.put(registry.method_46765().method_29177(), registry);
        return registry;
    }

    /** The game's registries; the first call, made when a world starts, loads the game's own entries and every mod's data. */
    public static class_5455 get() {
        // Unlike Minecraft, which builds this manager from data packs as a world loads, the stub
        // makes one instance on the first call and keeps it for the whole run.
        if (instance == null) {
            instance = new class_5455();
            instance.loadBuiltins();
            instance.loadData();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<T> registry = (class_2378<T>) registries.get(key.method_29177());
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key.method_29177());
        }
        return registry;
    }

    public <T> class_6880.class_6883<T> method_66874(class_5321<T> key) {
        return this.<T>method_30530(class_5321.method_29180(key.method_41185())).method_66874(key);
    }

    public <T> Optional<class_6880.class_6883<T>> method_58561(class_5321<T> key) {
        try {
            return Optional.of(method_66874(key));
        } catch (IllegalStateException e) {
            return Optional.empty();
        }
    }

    /**
     * Registers just three enchantments, sharpness with no effects, and three damage types, where
     * Minecraft loads every vanilla entry.
     */
    private void loadBuiltins() {
        class_2378.method_10230(enchantments, class_1893.field_9104.method_29177(), new class_1887("#minecraft:trident_enchantable", 3, List.of(), Map.of(
                class_9701.TRIDENT_SPIN_ATTACK_STRENGTH, new class_9723(1.5F, 0.75F),
                class_9701.field_51654, List.of(class_6880.method_40223(class_3417.RIPTIDE)))));
        class_2378.method_10230(enchantments, class_1893.field_9120.method_29177(), new class_1887("#minecraft:trident_enchantable", 3, List.of(),
                Map.of(class_9701.TRIDENT_RETURN_ACCELERATION, new class_9723(1.0F, 1.0F))));
        class_2378.method_10230(enchantments, class_1893.field_9118.method_29177(), new class_1887("#minecraft:sharp_weapon_enchantable", 5, List.of(), Map.of()));
        for (class_5321<class_8110> key : List.of(class_8109.GENERIC, class_8109.MOB_ATTACK, class_8109.TRIDENT)) {
            class_2378.method_10230(damageTypes, key.method_29177(), new class_8110(key.method_29177().method_12832(), "never", 0.1F));
        }
        class_7923.field_41178.addToTag(class_3489.field_42612.comp_327(), List.of(class_1802.field_8475));
    }

    /**
     * Reads only enchantments, damage types and item tags from each mod's files, where Minecraft
     * reads every registry folder of each data pack.
     */
    private void loadData() {
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            load(mod, "enchantment", class_1887.field_51641, (id, value) -> class_2378.method_10230(enchantments, id, value));
            load(mod, "damage_type", class_8110.field_42915, (id, value) -> class_2378.method_10230(damageTypes, id, value));
            load(mod, "tags/item", Codec.STRING.listOf().fieldOf("values").codec(), (id, values) -> {
                List<class_1792> items = new ArrayList<>();
                // Each value is read as a plain item id, while Minecraft tag files also allow #tag
                // references and objects with a required flag.
                values.forEach(item -> items.add(class_7923.field_41178.method_10223(class_2960.method_12829(item))));
                class_7923.field_41178.addToTag(id, items);
            });
        }
    }

    /** Decodes every data/<namespace>/<folder>/<name>.json of a mod with the codec; its id is namespace:name. */
    private static <T> void load(ModContainer mod, String folder, Codec<T> codec, BiConsumer<class_2960, T> consumer) {
        Path data = mod.getRootPath().resolve("data");
        if (!Files.isDirectory(data)) {
            return;
        }
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path namespace : namespaces.toList()) {
                Path dir = namespace.resolve(folder);
                if (!Files.isDirectory(dir)) {
                    continue;
                }
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        JsonElement json = JsonParser.parseString(Files.readString(file));
                        String name = file.getFileName().toString();
                        consumer.accept(class_2960.method_60655(namespace.getFileName().toString().replace("/", ""), name.substring(0, name.length() - 5)), codec.decode(json));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
