/*
 * Keeps one server-wide flag, dragonDefeated, as SavedData so it is written with the world. get
 * looks up the overworld level, falling back to the given level when that lookup returns null, and
 * asks its DimensionDataStorage for the entry under a fixed key. It passes load for a stored tag
 * and the no-argument constructor otherwise, and m_7176_ writes the flag back under the same key
 * name that load reads.
 */
package com.prinedor.marzysmobheads.Hardcore;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

import org.jetbrains.annotations.NotNull;

public class GlobalHardcoreState extends SavedData {
    /**
     * A state built by the constructor, rather than by load, starts with this at false.
     */
    private boolean dragonDefeated = false;

    public boolean isDragonDefeated() { return dragonDefeated; }

    public void setDragonDefeated(boolean defeated) {
        this.dragonDefeated = defeated;
        this.m_77762_(); // markDirty
    }

    public static GlobalHardcoreState load(CompoundTag tag) {
        GlobalHardcoreState state = new GlobalHardcoreState();
        state.dragonDefeated = tag.m_128471_("dragonDefeated");
        return state;
    }

    @Override
    public @NotNull CompoundTag m_7176_(CompoundTag tag) {
        // This key string must stay identical to the one read in load, or a saved flag is not read
        // back.
        tag.m_128379_("dragonDefeated", this.dragonDefeated);
        return tag;
    }

    public static GlobalHardcoreState get(ServerLevel level) {
        // Ensure we only ever store and fetch from the Overworld
        ServerLevel overworld = level.m_7654_().m_129880_(ServerLevel.f_46428_);
        if (overworld == null) {
            overworld = level;
        }

        DimensionDataStorage storage = overworld.m_8895_();

        return storage.m_164861_(
                GlobalHardcoreState::load,
                GlobalHardcoreState::new,
                "marzysmobheads_global_state"
        );
    }
}
