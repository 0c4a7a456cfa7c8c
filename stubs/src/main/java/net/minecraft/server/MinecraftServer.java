// Stand-in for Minecraft 1.20.1 (MinecraftServer): mods, levels, players, ticks, saves
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.fml.ModLoader;

/**
 * Holds only two levels and one registered structure; ticking only ticks the levels and stopping
 * only saves each level's data storage, far less than Minecraft's server does.
 */
public class MinecraftServer {
    private final Path worldFolder;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final PlayerList playerList = new PlayerList();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer(Path worldFolder) {
        ModLoader.loadMods();
        this.worldFolder = worldFolder;
        registryAccess.m_175515_(Registries.f_256944_).register(BuiltinStructures.f_209855_.m_135782_(), new Structure());
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        levels.put(Level.f_46430_, new ServerLevel(this, Level.f_46430_));
    }

    public Path getWorldPath(ResourceKey<Level> dimension) { return dimension == Level.f_46428_ ? worldFolder : worldFolder.resolve("DIM1"); }
    public RegistryAccess registryAccess() { return registryAccess; }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public PlayerList m_6846_() { return playerList; }
    public void tickServer() { levels.values().forEach(Level::tick); }
    public void stopServer() { levels.values().forEach(level -> level.m_8895_().save()); }
}
