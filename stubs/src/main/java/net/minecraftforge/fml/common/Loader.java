// Stand-in for Forge's Loader: reads @Mod, injects, registers subscribers, loads the lang file and runs the loading stages.
package net.minecraftforge.fml.common;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistry;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    public final ForgeRegistry<Block> blocks = new ForgeRegistry<>();
    public final ForgeRegistry<Item> items = new ForgeRegistry<>();
    private ModContainer active;

    public static Loader instance() {
        return INSTANCE;
    }

    public ModContainer activeModContainer() {
        return active;
    }

    public ModContainer load(Class<?> modClass, Side side) throws Exception {
        Mod mod = modClass.getAnnotation(Mod.class);
        ModMetadata metadata = new ModMetadata();
        metadata.modId = mod.modid();
        metadata.name = mod.name();
        metadata.version = mod.version();
        ModContainer container = new ModContainer(metadata, modClass.getDeclaredConstructor().newInstance());
        for (Field field : modClass.getDeclaredFields()) {
            Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
            if (instance != null && (instance.value().isEmpty() || instance.value().equals(metadata.modId))) {
                field.set(null, container.mod);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(null, Class.forName(proxyClass).getDeclaredConstructor().newInstance());
            }
        }
        // Looks only at classes nested in the mod class and ignores the subscriber's modid. Forge
        // registers every annotated class of the mod.
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                MinecraftForge.EVENT_BUS.register(nested);
            }
        }
        // Reads en_us.lang straight from the classpath. The game loads language files through its
        // resource manager instead.
        InputStream lang = modClass.getResourceAsStream("/assets/" + metadata.modId + "/lang/en_us.lang");
        if (lang != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(lang, StandardCharsets.UTF_8))) {
                reader.lines().filter(line -> line.contains("=") && !line.startsWith("#"))
                        .forEach(line -> I18n.LANG.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim()));
            }
        }
        active = container;
        try {
            runHandlers(container, new FMLPreInitializationEvent());
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, blocks));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, items));
            if (side == Side.CLIENT) {
                MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            }
            runHandlers(container, new FMLInitializationEvent());
        } finally {
            active = null;
        }
        return container;
    }

    private static void runHandlers(ModContainer container, Object event) throws Exception {
        for (Method method : container.mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(container.mod, event);
            }
        }
    }
}
