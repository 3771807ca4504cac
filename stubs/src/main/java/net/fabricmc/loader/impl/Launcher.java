/* Stand-in for Fabric Loader's launcher: starts the mods as the loader does (main entrypoints, then client ones), loads their data, and prints what they registered. */
package net.fabricmc.loader.impl;

import java.util.Collection;
import java.util.function.Predicate;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_10459;
import net.minecraft.class_10482;
import net.minecraft.class_1928;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_5455;
import net.minecraft.class_7923;

public final class Launcher {
    private static boolean started;

    public static void main(String[] args) {
        start();
        for (String mod : FabricLoaderImpl.INSTANCE.getAllMods().stream().map(m -> m.getId()).toList()) {
            Predicate<Object> ofMod = id -> id.toString().startsWith(mod + ":");
            System.out.println("Mod " + mod + " registered:");
            print("items", class_7923.field_41178, ofMod);
            print("entity types", class_7923.field_41177, ofMod);
            print("particle types", class_7923.field_41180, ofMod);
            print("item components", class_7923.field_49658, ofMod);
            print("enchantment effect component types", class_7923.field_51832, ofMod);
            print("enchantment entity effect types", class_7923.field_51834, ofMod);
            print("payload types", PayloadTypeRegistry.playS2C().codecs.keySet().stream().map(id -> id.comp_2242()).toList(), id -> true);
            print("game rules", class_1928.TYPES.keySet().stream().map(key -> key.method_20771() + " = " + class_1928.TYPES.get(key).factory().get()).toList(), id -> true);
            print("item-model properties", class_10459.field_55372.ids(), ofMod);
            print("item-model numeric properties", class_10482.field_55408.ids(), ofMod);
            print("entity renderers", EntityRendererRegistry.types().stream().map(type -> class_7923.field_41177.method_10221(type)).toList(), ofMod);
            print("particle factories", ParticleFactoryRegistry.getInstance().types().stream().map(type -> class_7923.field_41180.method_10221(type)).toList(), ofMod);
            print("HUD elements", HudElementRegistry.ids(), ofMod);
            print("built-in packs", ResourceManagerHelper.BUILTIN_PACKS.stream().map(pack -> pack.id() + " (" + pack.activationType() + ")").toList(), ofMod);
        }
    }

    private static void print(String what, class_2378<?> registry, Predicate<Object> filter) {
        print(what, registry.method_10235(), filter);
    }

    private static void print(String what, Collection<?> ids, Predicate<Object> filter) {
        System.out.println("  " + what + ":");
        ids.stream().filter(filter).map(String::valueOf).sorted().forEach(id -> System.out.println("    " + id));
    }

    /** Starts every mod once: main entrypoints, then client entrypoints and the client's item models, then the game's registries with the mods' data. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // Only main and client entrypoints run, both in the same JVM; Fabric Loader first runs
        // preLaunch entrypoints and runs client ones only in a client environment.
        FabricLoaderImpl.INSTANCE.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoaderImpl.INSTANCE.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_310.method_1551().itemModelManager.load();
        class_5455.get();
    }
}
