/*
 * Adds a per-player boolean to Player, starting false, behind the
 * HoldingPlayerData.IsHardCorePlayer getter and setter. Other code can cast a Player to that
 * interface to read or change the flag.
 */
package com.prinedor.marzysmobheads.mixin;

import com.prinedor.marzysmobheads.Hardcore.HoldingPlayerData;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Player.class)
public abstract class PlayerMixin implements HoldingPlayerData.IsHardCorePlayer {

    // Stores the temporary hardcore flag of this player.
    @Unique
    private boolean tempHardcore = false;

    @Override
    public boolean isTempHardcore() {
        return tempHardcore;
    }

    @Override
    public void setTempHardcore(boolean isHardcore) {
        this.tempHardcore = isHardcore;
    }
}
