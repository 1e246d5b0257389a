// Stand-in for Fabric Loader, and Mixin's service: loads the game through the real Mixin library,
// calls the mod's entrypoints and starts the client.
package net.fabricmc.loader;

import com.google.gson.*;

import java.io.*;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class KnotClient extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
    // The game's classes are defined here, through Mixin's transformer.
    private static final String GAME = "(net\\.minecraft|net\\.fabricmc\\.fabric|com\\.(mojang|welraria))\\..*";
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;
    private static final ClassLoader APP = KnotClient.class.getClassLoader();
    private static final ClassLoader LOADER = new ClassLoader(null) {
        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            if (!name.matches(GAME)) {
                return APP.loadClass(name);
            }
            byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    };

    private record Key(String name) implements IPropertyKey {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("mixin.service", KnotClient.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(APP.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        // Each entry is read as a plain string; Fabric Loader also accepts an object naming the
        // config and the environment it applies to.
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        transformer = ((KnotClient) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Entries here are class names built through a public no-argument constructor; Fabric
        // Loader also takes object entries with an adapter and Class::member references.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) LOADER.loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) LOADER.loadClass(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        ((Runnable) LOADER.loadClass("net.minecraft.class_310").getConstructor().newInstance()).run();
    }

    private static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = APP.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // Configs are applied only in phase DEFAULT.
    @Override
    public Phase getInitialPhase() {
        return Phase.DEFAULT;
    }

    @Override
    public String getName() {
        return "Knot";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    // Mixin reads classes through the bytecode provider alone.
    @Override
    public IClassProvider getClassProvider() {
        return null;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, readerFlags);
        return node;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return APP.getResourceAsStream(name);
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    public <T> T getProperty(IPropertyKey key) {
        return (T) PROPERTIES.get(key);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        PROPERTIES.put(key, value);
    }

    @Override
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) PROPERTIES.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return Objects.toString(PROPERTIES.get(key), defaultValue);
    }
}
