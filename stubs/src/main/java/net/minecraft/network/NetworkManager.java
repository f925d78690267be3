// Stand-in for the host's NetworkManager: the connection a packet came by; the stand-in hands packets on directly.
package net.minecraft.network;

public class NetworkManager {
}
