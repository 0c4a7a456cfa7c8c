// Stand-in for Minecraft 1.20.1 (ParticleOptions): a kind of particle
package net.minecraft.core.particles;

public class ParticleOptions {
}
