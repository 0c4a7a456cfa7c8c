// Stand-in for Minecraft 1.20.1 (ParticleTypes): particle kinds
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123804_ = new ParticleOptions();
}
