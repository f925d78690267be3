/*
 * A full block whose emitted light is read from the TileEntityColorLight at its position, falling
 * back to 0 when that tile is absent. A right click on one side passes the tile's color and light
 * level to the proxy to open the editor. The click is reported as handled on both sides.
 */
package com.mimerix.block;

import com.mimerix.MimeRix;
import com.mimerix.tileentity.TileEntityColorLight;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * 彩色光源方块
 * 放置后自动发光，可通过GUI设置颜色和亮度
 */
public class BlockColorLight extends Block {

    public BlockColorLight() {
        super(Material.field_151592_s);
        // The item registered in MimeRix and its inventory model reuse this name.
        this.setRegistryName(MimeRix.MODID, "color_light_block");
        this.func_149663_c(MimeRix.MODID + ".color_light_block");
        this.func_149647_a(MimeRix.CREATIVE_TAB);
        this.func_149711_c(0.5F); // 硬度
        this.func_149752_b(1.0F); // 爆炸抗性
        this.func_149713_g(0); // 不阻挡光线，亮度由TileEntity控制
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        // Every placed block gets a new tile. getLightValue and the activation handler both look
        // it up at the same position.
        return new TileEntityColorLight();
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the branch where field_72995_K is true reads the tile. The other side does nothing
        // but still returns true.
        if (worldIn.field_72995_K) {
            // 客户端：打开GUI（通过代理处理，确保只在客户端执行）
            TileEntity te = worldIn.func_175625_s(pos);
            if (te instanceof TileEntityColorLight) {
                TileEntityColorLight teColor = (TileEntityColorLight) te;
                MimeRix.proxy.openColorLightGui(pos, teColor.getColor(), teColor.getLightLevel());
            }
        }
        return true;
    }

    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        // 从TileEntity获取亮度
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityColorLight) {
            // The level is passed through unchanged, so a tile holding 9 makes the block emit 9.
            // No clamping happens here.
            return ((TileEntityColorLight) te).getLightLevel();
        }
        // 如果没有TileEntity，返回0
        return 0;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return true; // 不透明方块
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return true; // 完整方块
    }

    @Override
    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        // 不阻挡光线传播
        return 0;
    }
}
