// Stand-in for the host's IBlockState: a block's state, which names its block.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block func_177230_c();
}
