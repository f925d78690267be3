/*
 * Item for BlockInvisibleLight that splits item damage into sixteen variants by its low four bits,
 * then names and lists each variant.
 */
package com.mimerix.block;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemBlockInvisibleLight extends ItemBlock {

    public ItemBlockInvisibleLight(BlockInvisibleLight block) {
        super(block);
        this.func_77627_a(true);
        this.func_77656_e(0);
    }

    @Override
    public int func_77647_b(int damage) {
        // Masking keeps only the low four bits, so damage 17 yields 1.
        return damage & 15;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Uses the same mask as the damage mapping above, so damage 18 gets the suffix "_2".
        return super.func_77658_a() + "_" + (stack.func_77960_j() & 15);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            // Adds one stack for each masked value, 0 through 15.
            for (int meta = 0; meta <= 15; meta++) {
                items.add(new ItemStack(this, 1, meta));
            }
        }
    }
}
