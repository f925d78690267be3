// Stand-in for the host's CreativeTabs: a labelled tab with an icon; every tab made is listed.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static final List<CreativeTabs> TABS = new ArrayList<>();

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        TABS.add(this);
    }

    public abstract ItemStack func_78016_d();

    public String getTranslationKey() {
        return "itemGroup." + label;
    }
}
