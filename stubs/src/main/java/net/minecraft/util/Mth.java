// Stand-in for Minecraft 1.20.1 (Mth): maths helpers
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.sin, not Minecraft's lookup table.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static float m_14089_(float value) { return (float) Math.cos(value); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
}
