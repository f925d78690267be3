/*
 * Sixteen instances, each with a fixed light level, act as an invisible light source. Each one
 * emits its stored level, lets light pass, renders nothing and gives a stack of itself for the
 * pick action. The level is set once in the constructor and also forms the block's names, so
 * light_block_N always means level N.
 */
package com.mimerix.block;

import com.mimerix.MimeRix;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * 不可见的光源方块
 * 有光照传播，但完全没有碰撞箱和外观
 * 每个方块实例代表一个亮度级别（0-15）
 */
public class BlockInvisibleLight extends Block {

    /**
     * The constructor does not check the range; MimeRix only ever passes 0 to 15.
     */
    private final int level; // 方块的亮度级别（0-15）

    public BlockInvisibleLight(int level) {
        super(Material.field_151592_s);
        this.level = level;
        // The registry name and translation key both embed the level, so two instances built with
        // the same level would clash when registered.
        this.setRegistryName(MimeRix.MODID, "light_block_" + level);
        this.func_149663_c(MimeRix.MODID + ".light_block_" + level);
        this.func_149711_c(0.0F); // 硬度为0（瞬间破坏）
        this.func_149672_a(SoundType.field_185853_f);
        this.func_149713_g(0); // 不阻挡光线
        // Every level, including 0, which emits no light, is listed in the creative tab.
        this.func_149647_a(MimeRix.CREATIVE_TAB);
    }

    /**
     * 获取方块的亮度级别
     */
    public int getLevel() {
        return level;
    }

    /**
     * State and position are ignored because the value is fixed per instance. For example, the
     * block built with 8 always returns 8.
     */
    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        // 使用方块本身的亮度
        return level;
    }

    @Override
    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        // 不阻挡光线传播
        return 0;
    }

    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // 返回null表示没有碰撞箱
        return field_185506_k;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // 完整方块大小的边界框
        return field_185505_j;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // 不渲染
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        // 不阻挡视线
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        // 非完整方块
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
        // 不可被替换
        return false;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        // 被活塞推动时直接破坏
        return EnumPushReaction.DESTROY;
    }

    /**
     * 选取方块时得到的物品
     */
    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        // The stack holds one of this exact instance, so picking keeps the level. For example, a
        // level 5 block yields the light_block_5 item.
        return new ItemStack(this, 1);
    }
}
