/*
 * Loads the mod on a dedicated server, which the true argument selects; the host then makes no
 * Minecraft and no client world. Blocks and items still register, but models, renderers and client
 * listeners must not. Client commands answer with a fixed message.
 */
package com.mimerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimerix.proxy.CommonProxy;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.Test;

/** The mod loaded on a dedicated server. */
class ServerLoadTest {
    @Test
    void loadsOnADedicatedServerWithoutClientParts() throws Exception {
        Main host = new Main(MimeRix.class, true);
        assertSame(CommonProxy.class, MimeRix.proxy.getClass());
        assertNull(Minecraft.func_71410_x());
        assertEquals(17, Loader.instance().items.getValues().size());
        // The only listener is the registration handler, registered as a class.
        assertEquals(Collections.singletonList(MimeRix.RegistrationHandler.class), MinecraftForge.EVENT_BUS.getListeners());
        assertTrue(ModelLoader.MODELS.isEmpty() && ClientRegistry.RENDERERS.isEmpty());
        host.command("place mimerix:color_light_block 2 64 3");
        // The use command reports only the server side and no screen.
        assertEquals("server: true", host.command("use 2 64 3"));
        assertEquals("no client on a dedicated server", host.command("render"));
    }
}
