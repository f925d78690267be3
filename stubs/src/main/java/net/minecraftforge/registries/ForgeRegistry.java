// Stand-in for Forge's registry: keeps entries by name and refuses a second entry under one name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null || entries.containsKey(name)) {
            throw new IllegalArgumentException("cannot register " + value + " under " + name);
        }
        entries.put(name, value);
        if (value instanceof ItemBlock) {
            Item.BLOCK_TO_ITEM.put(((ItemBlock) value).func_179223_d(), (Item) value);
        }
    }

    public V getValue(ResourceLocation name) {
        // Gives null for an unknown name. Forge's registry gives its default entry, such as air
        // for blocks.
        return entries.get(name);
    }

    public Collection<V> getValues() {
        return entries.values();
    }
}
