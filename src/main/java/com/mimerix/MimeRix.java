/*
 * Registers a color light block backed by a tile entity and sixteen invisible light blocks, one
 * per light level 0 to 15, each with an item of the same id, plus inventory models and renderers
 * on the client. Every block is created once in static fields, so the registry subscribers, the
 * creative tab icon and the model subscriber all use the same instances. preInit binds the tile
 * entity id and sets up the packet handler, and init hands on to the side-specific proxy.
 */
package com.mimerix;

import com.mimerix.block.BlockColorLight;
import com.mimerix.block.BlockInvisibleLight;
import com.mimerix.client.render.InvisibleLightRenderer;
import com.mimerix.client.render.TileEntityColorLightRenderer;
import com.mimerix.network.PacketHandler;
import com.mimerix.proxy.CommonProxy;
import com.mimerix.tileentity.TileEntityColorLight;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * 主类：模组入口与注册
 * 注册两种方块：彩色光源方块和不可见的光源方块
 */
@Mod(modid = MimeRix.MODID, name = MimeRix.NAME, version = MimeRix.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class MimeRix {
    public static final String MODID = "mimerix";
    public static final String NAME = "Color Light Block";
    public static final String VERSION = "1.1.0";

    @Mod.Instance(MODID)
    public static MimeRix instance;

    /**
     * Forge fills this with an instance of the class named for the running side, so calls made
     * through it, such as init here and the GUI request in BlockColorLight, reach the client class
     * only on the client.
     */
    @SidedProxy(clientSide = "com.mimerix.proxy.ClientProxy", serverSide = "com.mimerix.proxy.CommonProxy")
    public static CommonProxy proxy;

    // 创造模式物品栏
    public static final CreativeTabs CREATIVE_TAB = new ModCreativeTab();

    // 彩色光源方块
    public static final BlockColorLight COLOR_LIGHT_BLOCK = new BlockColorLight();

    // 不可见光源方块（为每个亮度级别创建一个方块，0-15共16个亮度级别）
    public static final BlockInvisibleLight[] INVISIBLE_LIGHT_BLOCKS = new BlockInvisibleLight[16];
    /**
     * This is the level 15 entry of the array, not a separate block. The static block below runs
     * after CREATIVE_TAB has been set, and the block constructors read that tab, so the tab field
     * must stay declared above the blocks.
     */
    public static final BlockInvisibleLight INVISIBLE_LIGHT_BLOCK;

    static {
        // The bound 15 matches the array length 16, and the index equals the level. For example,
        // INVISIBLE_LIGHT_BLOCKS[7] has level 7 and the registry name mimerix:light_block_7.
        for (int i = 0; i <= 15; i++) {
            INVISIBLE_LIGHT_BLOCKS[i] = new BlockInvisibleLight(i);
        }
        INVISIBLE_LIGHT_BLOCK = INVISIBLE_LIGHT_BLOCKS[15]; // 最大亮度的方块
    }

    /**
     * The tile entity id "mimerix:tile_color_light" is written into saved chunks, so
     * renaming it orphans existing color light tile entities.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // 注册TileEntity（只有彩色光源方块需要）
        GameRegistry.registerTileEntity(TileEntityColorLight.class,
                new ResourceLocation(MODID, "tile_color_light"));

        // 初始化网络数据包处理器
        PacketHandler.init();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // 代理初始化
        proxy.init();
    }

    /**
     * 事件处理器：注册方块和物品
     */
    @Mod.EventBusSubscriber(modid = MODID)
    public static class RegistrationHandler {
        @SubscribeEvent
        public static void onRegisterBlocks(RegistryEvent.Register<Block> event) {
            // 注册彩色光源方块
            event.getRegistry().register(COLOR_LIGHT_BLOCK);

            // 注册所有不可见光源方块
            for (BlockInvisibleLight block : INVISIBLE_LIGHT_BLOCKS) {
                event.getRegistry().register(block);
            }
        }

        @SubscribeEvent
        public static void onRegisterItems(RegistryEvent.Register<Item> event) {
            // 为彩色光源方块注册物品
            ItemBlock itemBlock = new ItemBlock(COLOR_LIGHT_BLOCK);
            // The item takes the block's registry name, so the block and the item share the id
            // mimerix:color_light_block.
            itemBlock.setRegistryName(COLOR_LIGHT_BLOCK.getRegistryName());
            event.getRegistry().register(itemBlock);

            // 为每个不可见光源方块注册物品
            for (BlockInvisibleLight block : INVISIBLE_LIGHT_BLOCKS) {
                ItemBlock lightItem = new ItemBlock(block);
                // Each level gets its own item under the block's id, for example
                // mimerix:light_block_3, which the model loop in ClientRegistrationHandler relies
                // on.
                lightItem.setRegistryName(block.getRegistryName());
                event.getRegistry().register(lightItem);
            }
        }
    }

    /**
     * 客户端事件处理器：注册模型和渲染器
     */
    @Mod.EventBusSubscriber(modid = MODID, value = Side.CLIENT)
    public static class ClientRegistrationHandler {
        /**
         * The tile entity renderer and the invisible light listener are also bound in this
         * client-only subscriber, so a dedicated server never constructs them.
         */
        @SubscribeEvent
        public static void onRegisterModels(ModelRegistryEvent event) {
            // 为彩色光源方块注册模型
            ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(COLOR_LIGHT_BLOCK), 0,
                    new ModelResourceLocation(COLOR_LIGHT_BLOCK.getRegistryName(), "inventory"));

            // 为所有不可见光源方块注册模型（0-15，共16个）
            for (int level = 0; level <= 15; level++) {
                Item lightItem = Item.func_150898_a(INVISIBLE_LIGHT_BLOCKS[level]);
                // The model name is rebuilt from MODID and the level with the same pattern
                // BlockInvisibleLight uses for its registry name, so level 12 maps to
                // mimerix:light_block_12#inventory. Changing either pattern alone breaks the
                // match.
                ModelLoader.setCustomModelResourceLocation(lightItem, 0,
                        new ModelResourceLocation(new ResourceLocation(MODID, "light_block_" + level), "inventory"));
            }

            // 注册TileEntity渲染器
            ClientRegistry.bindTileEntitySpecialRenderer(TileEntityColorLight.class, new TileEntityColorLightRenderer());

            // 注册不可见光源方块渲染器
            MinecraftForge.EVENT_BUS.register(new InvisibleLightRenderer());
        }
    }
}
