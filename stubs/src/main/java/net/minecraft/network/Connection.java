// Stand-in for Minecraft 1.20.1 (Connection): the single-player loopback
package net.minecraft.network;

public class Connection {
}
