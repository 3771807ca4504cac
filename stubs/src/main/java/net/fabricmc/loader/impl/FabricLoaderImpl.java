/* Stand-in for Fabric Loader's implementation: reads every fabric.mod.json on the class path and creates entrypoints. */
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private final Map<String, Mod> mods = new LinkedHashMap<>();

    record Mod(String getId, Path getRootPath, JsonObject json) implements ModContainer {
    }

    private FabricLoaderImpl() {
        try {
            Enumeration<URL> found = FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json");
            while (found.hasMoreElements()) {
                URL url = found.nextElement();
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    // Only the id is read here, and a later file with the same id replaces the
                    // earlier one; Fabric Loader also checks versions, dependencies and
                    // environment.
                    String id = json.get("id").getAsString();
                    mods.put(id, new Mod(id, rootOf(url), json));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path rootOf(URL url) throws IOException {
        URI uri = URI.create(url.toString());
        if (!"jar".equals(uri.getScheme())) {
            return Path.of(uri).getParent();
        }
        try {
            return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
        } catch (FileSystemAlreadyExistsException e) {
            return FileSystems.getFileSystem(uri).getPath("/");
        }
    }

    @Override
    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    @Override
    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    @Override
    public Collection<ModContainer> getAllMods() {
        // A fresh mutable copy, whereas Fabric Loader returns an unmodifiable list.
        return new ArrayList<>(mods.values());
    }

    /** Creates the entrypoints of every mod under the given key ("main" or "client"), in the order the files list them. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (Mod mod : mods.values()) {
            JsonObject all = mod.json().getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) {
                continue;
            }
            for (JsonElement entry : all.getAsJsonArray(key)) {
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                try {
                    // Only a class name with a public no-argument constructor works here; Fabric
                    // Loader's default adapter also accepts Class::field and Class::method
                    // references.
                    entrypoints.add(type.cast(Class.forName(name).getConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name + " of " + mod.getId(), e);
                }
            }
        }
        return entrypoints;
    }

    /** The fabric.mod.json values of every mod under the given key, as in "mixins". */
    public List<Entry<String, JsonElement>> getValues(String key) {
        List<Entry<String, JsonElement>> values = new ArrayList<>();
        for (Mod mod : mods.values()) {
            if (mod.json().has(key)) {
                values.add(Map.entry(mod.getId(), mod.json().get(key)));
            }
        }
        return values;
    }
}
