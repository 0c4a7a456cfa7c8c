// Stand-in for Minecraft 1.20.1 (BuiltInRegistries): point-of-interest types
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public class BuiltInRegistries {
    public static final Registry<PoiType> f_256941_ = new Registry<>(Registries.POINT_OF_INTEREST_TYPE);

    static {
        // Registers only two types, far fewer than the game has.
        for (String name : new String[] {"home", "meeting"}) f_256941_.register(new ResourceLocation("minecraft", name), new PoiType());
    }
}
