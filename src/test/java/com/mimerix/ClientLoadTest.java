/*
 * Starts the mod once as a client through the host, then checks what loading registered and what
 * the host prints about it. The false argument makes the host build a Minecraft and a client world
 * and load on the client side. Because of that, the client proxy, item models, renderers and
 * listeners are present. All three tests read the one host built in start.
 */
package com.mimerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimerix.client.render.InvisibleLightRenderer;
import com.mimerix.client.render.TileEntityColorLightRenderer;
import com.mimerix.proxy.ClientProxy;
import com.mimerix.tileentity.TileEntityColorLight;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod loaded on the client as the start loads it. */
class ClientLoadTest {
    private static Main host;

    @BeforeAll
    static void start() throws Exception {
        host = new Main(MimeRix.class, false);
    }

    @Test
    void loadsOnTheClient() throws Exception {
        assertTrue(MimeRix.instance != null && MimeRix.proxy instanceof ClientProxy);
        // The tile entity must be registered under the mod's id prefix, the same id the reload
        // command writes into saved tags.
        assertSame(TileEntityColorLight.class, GameRegistry.TILE_ENTITY_CLASSES.get("mimerix:tile_color_light"));
        String loaded = host.describe();
        // The message argument prints the whole description when an expected line is missing.
        assertTrue(loaded.contains("description: A colour light block whose colour and light level are set in a colour picker"), loaded);
        assertTrue(loaded.contains("channel: mimerix, message 0 MessageSetColorLight to the server (MessageHandlerSetColorLight)"), loaded);
    }

    @Test
    void registersBlocksItemsModelsAndRenderers() {
        // Seventeen is the colour light block plus the sixteen invisible light blocks, levels 0 to
        // 15.
        assertEquals(17, Loader.instance().blocks.getValues().size());
        assertEquals(17, Loader.instance().items.getValues().size());
        for (Item item : Loader.instance().items.getValues()) {
            // Every item must be an ItemBlock named like its block; the cast throws if any item is
            // not.
            assertEquals(item.getRegistryName(), ((ItemBlock) item).func_179223_d().getRegistryName());
            assertTrue(ModelLoader.MODELS.containsKey(new ModelResourceLocation(item.getRegistryName(), "inventory")));
        }
        assertSame(MimeRix.INVISIBLE_LIGHT_BLOCKS[15], Loader.instance().blocks.getValue(new ResourceLocation("mimerix:light_block_15")));
        // Exactly 17 models means one per item and none extra.
        assertEquals(17, ModelLoader.MODELS.size());
        assertTrue(ModelLoader.MISSING.isEmpty(), ModelLoader.MISSING.toString());
        assertTrue(ClientRegistry.RENDERERS.get(TileEntityColorLight.class) instanceof TileEntityColorLightRenderer);
        // The overlay renderer is an instance on the event bus, which the render command reaches
        // by posting RenderWorldLastEvent.
        assertTrue(MinecraftForge.EVENT_BUS.getListeners().stream().anyMatch(listener -> listener instanceof InvisibleLightRenderer));
    }

    @Test
    void listsTheCreativeTab() {
        String tab = host.command("tab");
        assertTrue(tab.startsWith("tab Color Light Block (itemGroup.mimerix): icon 1x mimerix:color_light_block"), tab);
        assertTrue(tab.contains("mimerix:color_light_block: Color Light Block (tint 0xFFFFFF)"), tab);
        assertTrue(tab.contains("mimerix:light_block_0: Light Block (Level 0)"), tab);
        assertTrue(tab.contains("mimerix:light_block_15: Light Block (Level 15)"), tab);
        // Eighteen lines are the tab header plus one line for each of the 17 item stacks.
        assertEquals(18, tab.split("\n").length);
    }
}
