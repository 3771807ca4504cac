/* Stand-in for Minecraft's LazyEntityReference (a reference to an entity, such as an owner), so that the mod builds and runs here. */
package net.minecraft;

public record class_10583<T extends class_1297>(T entity) {
    public static <T extends class_1297> class_10583<T> method_73299(T entity) {
        return entity == null ? null : new class_10583<>(entity);
    }
}
