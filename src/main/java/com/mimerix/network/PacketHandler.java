/*
 * Creates the mod's network channel and registers the color light message with its handler,
 * received on the server side.
 */
package com.mimerix.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler {
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("mimerix");
    private static int discriminator = 0;

    public static void init() {
        // Each registration takes the next discriminator, so registration order sets the message
        // IDs.
        INSTANCE.registerMessage(MessageHandlerSetColorLight.class, MessageSetColorLight.class, discriminator++, Side.SERVER);
    }
}
