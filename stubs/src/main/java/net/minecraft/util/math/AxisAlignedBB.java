// Stand-in for the host's AxisAlignedBB: a box between two corners.
package net.minecraft.util.math;

public class AxisAlignedBB {
    /**
     * The corners stay private here, unlike the host's AxisAlignedBB, which exposes public minX to
     * maxZ fields.
     */
    private final double[] min;
    private final double[] max;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }

    public AxisAlignedBB(BlockPos pos1, BlockPos pos2) {
        this(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p());
    }

    @Override
    public String toString() {
        return String.format("(%s,%s,%s)-(%s,%s,%s)", min[0], min[1], min[2], max[0], max[1], max[2]);
    }
}
