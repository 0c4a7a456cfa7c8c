// Stand-in for Minecraft 1.20.1 (ChatFormatting): chat colours and styles
package net.minecraft;

/**
 * Only three constants here; the Minecraft enum also has the other colours and styles such as
 * ITALIC and RESET.
 */
public enum ChatFormatting { DARK_PURPLE, GREEN, BOLD }
