// Stand-in for Forge's GameRegistry: tile entity ids and classes, both ways.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {
    public static final Map<String, Class<? extends TileEntity>> TILE_ENTITY_CLASSES = new LinkedHashMap<>();
    public static final Map<Class<? extends TileEntity>, ResourceLocation> TILE_ENTITY_IDS = new HashMap<>();

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation id) {
        // Keeps ids here. Forge puts them in TileEntity's registry.
        TILE_ENTITY_CLASSES.put(id.toString(), tileEntityClass);
        TILE_ENTITY_IDS.put(tileEntityClass, id);
    }
}
