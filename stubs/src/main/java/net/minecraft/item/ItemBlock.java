// Stand-in for the host's ItemBlock: the item of a block, named and tabbed as its block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    protected final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        this.translationKey = block.translationKey;
        this.tab = block.tab;
    }

    public Block func_179223_d() {
        return block;
    }
}
