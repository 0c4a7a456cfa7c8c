// Stand-in for Minecraft 1.20.1 (LocalPlayer): the client's own player, in a client level
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level clientLevel, GameProfile gameProfile) { super(clientLevel, gameProfile); }
}
