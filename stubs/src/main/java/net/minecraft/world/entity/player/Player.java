// Stand-in for Minecraft 1.20.1 (Player): a player's profile and game mode
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private GameType gameMode = GameType.SURVIVAL;
    protected Player(Level level, GameProfile gameProfile) { super(EntityType.PLAYER, level); this.gameProfile = gameProfile; }
    public GameProfile m_36316_() { return gameProfile; }
    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
}
