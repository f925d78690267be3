// Stand-in for the host's ItemStack: an item, a count and a metadata value.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null);

    private final Item item;
    private final int count;
    private final int meta;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(Item.func_150898_a(block), count, 0);
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public boolean func_190926_b() {
        // The game also treats air and out-of-range metadata as empty, but here only a missing
        // item or a nonpositive count is.
        return item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return meta;
    }

    public String getDisplayName() {
        return I18n.func_135052_a(item.func_77667_c(this) + ".name");
    }

    @Override
    public String toString() {
        return func_190926_b() ? "empty" : count + "x " + item.getRegistryName() + (meta == 0 ? "" : "@" + meta);
    }
}
