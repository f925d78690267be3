// Stand-in for Forge's FMLPreInitializationEvent: the first loading stage.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
