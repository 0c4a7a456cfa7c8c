/*
 * Holds two static, weak-keyed tables shared across the mod: a set of disguised entities, and for
 * each zombie the UUIDs of villagers marked as witnesses. markAsWitness writes to the witness
 * table and hasSeenBetrayal reads from it.
 */
package com.prinedor.marzysmobheads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

public class DisguiseManager {
    /**
     * Backed by a WeakHashMap, so an entry can disappear once nothing else holds a strong
     * reference to its entity.
     */
    public static final Set<Entity> DISGUISED_ENTITIES = Collections.newSetFromMap(new WeakHashMap<>());

    // Key: The Infiltrator Zombie
    // Value: Set of UUIDs of the Villagers marked as witnesses
    public static final Map<Entity, Set<UUID>> WITNESSES = new WeakHashMap<>();

    public static void markAsWitness(Entity zombie, Entity villager) {
        // The zombie's UUID set is created on its first mark, and marking the same villager twice
        // still leaves one entry.
        WITNESSES.computeIfAbsent(zombie, k -> new HashSet<>()).add(villager.m_20148_());
    }

    public static boolean hasSeenBetrayal(Entity zombie, Entity villager) {
        Set<UUID> knownWitnesses = WITNESSES.get(zombie);
        // A zombie with no marks has no set, which reads as false.
        return knownWitnesses != null && knownWitnesses.contains(villager.m_20148_());
    }
}
