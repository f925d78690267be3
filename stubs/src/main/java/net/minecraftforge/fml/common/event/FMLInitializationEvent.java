// Stand-in for Forge's FMLInitializationEvent: the loading stage after the registry events.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
