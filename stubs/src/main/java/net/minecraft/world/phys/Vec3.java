// Stand-in for Minecraft 1.20.1 (Vec3): a vector
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x;
    public final double f_82480_;
    public final double z;
    public Vec3(double x, double y, double z) { this.x = x; this.f_82480_ = y; this.z = z; }
    public double m_165924_() { return x * x + z * z; }
}
