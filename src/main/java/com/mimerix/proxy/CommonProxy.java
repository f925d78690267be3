/*
 * Server-side defaults: both hooks do nothing, and the client proxy overrides them.
 */
package com.mimerix.proxy;

public class CommonProxy {
    public void openColorLightGui(net.minecraft.util.math.BlockPos pos, int color, int lightLevel) {
    }

    public void init() {
    }
}
