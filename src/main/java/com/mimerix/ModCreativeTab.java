package com.mimerix;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * 创造模式物品栏
 */
public class ModCreativeTab extends CreativeTabs {

    public ModCreativeTab() {
        // The tab's label is MODID, so its translation key comes from mimerix.
        super(MimeRix.MODID);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(MimeRix.COLOR_LIGHT_BLOCK);
    }
}
