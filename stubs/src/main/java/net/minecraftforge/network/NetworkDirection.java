// Stand-in for Forge 47 (NetworkDirection): which way a message travels
package net.minecraftforge.network;

/**
 * Forge also has PLAY_TO_SERVER and login directions.
 */
public enum NetworkDirection { PLAY_TO_CLIENT }
