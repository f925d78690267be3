// Stand-in for the host's Item: registry name, tab, translation key and the creative-tab listing.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Filled by the item registry: each registered ItemBlock under its block. */
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    protected String translationKey = "item.null";
    protected CreativeTabs tab;
    protected boolean hasSubtypes;
    protected int maxDamage;

    public static Item func_150898_a(Block block) {
        // A block with no item gives null here, where the game gives air.
        return BLOCK_TO_ITEM.get(block);
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public String func_77658_a() {
        return translationKey;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    protected boolean func_194125_a(CreativeTabs targetTab) {
        // The game also matches its search tab, but here only the item's own tab does.
        return tab != null && tab == targetTab;
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            items.add(new ItemStack(this));
        }
    }
}
