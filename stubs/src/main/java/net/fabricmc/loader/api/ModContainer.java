/* Stand-in for Fabric Loader's ModContainer: a mod found on the class path, with its id and files. */
package net.fabricmc.loader.api;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

public interface ModContainer {
    String getId();

    Path getRootPath();

    default Optional<Path> findPath(String file) {
        Path path = getRootPath().resolve(file);
        return Files.exists(path) ? Optional.of(path) : Optional.empty();
    }
}
