// Stand-in for Minecraft 1.20.1 (ServerLevel): structures, POIs and saved data
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final StructureManager structureManager = new StructureManager();
    private final PoiManager poiManager = new PoiManager();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(server.getWorldPath(dimension).resolve("data"));
    }

    public MinecraftServer m_7654_() { return server; }
    public RegistryAccess m_9598_() { return server.registryAccess(); }
    public StructureManager m_215010_() { return structureManager; }
    public PoiManager m_8904_() { return poiManager; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    /**
     * Scans the level's entity list in order, where Minecraft looks the UUID up in an index; null
     * when nothing matches.
     */
    public Entity getEntity(UUID uuid) { return entities.stream().filter(entity -> entity.m_20148_().equals(uuid)).findFirst().orElse(null); }
}
