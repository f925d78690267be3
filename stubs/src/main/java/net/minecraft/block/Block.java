// Stand-in for the host's Block: its settings, and the base game's default for each method the mod overrides.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    public static final AxisAlignedBB field_185506_k = null;

    public final Material material;
    public String translationKey = "tile.null";
    public CreativeTabs tab;
    public float hardness;
    public float resistance;
    public int lightOpacity = 255;
    public SoundType sound;
    private final IBlockState defaultState = () -> this;

    public Block(Material material) {
        this.material = material;
    }

    public IBlockState getDefaultState() {
        return defaultState;
    }

    public void func_149663_c(String name) {
        translationKey = "tile." + name;
    }

    public void func_149647_a(CreativeTabs tab) {
        this.tab = tab;
    }

    /**
     * Only stores the hardness; the game's setter also lifts resistance to five times the hardness
     * when it is lower.
     */
    public void func_149711_c(float hardness) {
        this.hardness = hardness;
    }

    /**
     * Stored as given, where the game stores three times the value.
     */
    public void func_149752_b(float resistance) {
        this.resistance = resistance;
    }

    public void func_149713_g(int opacity) {
        lightOpacity = opacity;
    }

    public void func_149672_a(SoundType sound) {
        this.sound = sound;
    }

    /**
     * Fixed false here; Forge answers whether the block provides tile entities.
     */
    public boolean hasTileEntity(IBlockState state) {
        return false;
    }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return null;
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /**
     * Fixed 0 here; the game returns the light value its setter stored.
     */
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        return 0;
    }

    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        return lightOpacity;
    }

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return func_185496_a(blockState, worldIn, pos);
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
        return material.replaceable;
    }

    /**
     * Fixed NORMAL here; the game takes it from the material.
     */
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.NORMAL;
    }

    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        return new ItemStack(this);
    }
}
