// Stand-in for Fabric Loader: the system class loader that defines the game's, Fabric's and the mod's classes,
// weaving mixins into the game's, and starts the mod from fabric.mod.json.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.stream.Stream;

public class GameClassLoader extends ClassLoader {
    public GameClassLoader(ClassLoader parent) { super(parent); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (Stream.of("net.minecraft.", "net.fabricmc.api.", "net.fabricmc.fabric.", "net.almerex.").noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes = bytes(name);
            // Only game classes are woven, unlike Fabric Loader.
            if (name.startsWith("net.minecraft.")) bytes = GameMixinService.transform(name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    static JsonObject modJson() {
        return new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    }

    public static void start() throws ReflectiveOperationException {
        // Entries must be plain class names here; Fabric also accepts object entries and
        // Class::member references.
        for (JsonElement entry : modJson().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Class<?> type = Class.forName(entry.getAsString(), true, getSystemClassLoader());
            type.getMethod("onInitialize").invoke(type.getConstructor().newInstance());
        }
    }
}
