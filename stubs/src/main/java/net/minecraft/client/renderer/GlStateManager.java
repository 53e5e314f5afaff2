// Stand-in for Minecraft 1.12.2's GlStateManager: no renderer, so each call does nothing.
package net.minecraft.client.renderer;

public class GlStateManager {

    /** pushMatrix */
    public static void func_179094_E() {
    }

    /** popMatrix */
    public static void func_179121_F() {
    }

    /** translate */
    public static void func_179109_b(float x, float y, float z) {
    }

    /** scale */
    public static void func_179139_a(double x, double y, double z) {
    }

    /** disableLighting */
    public static void func_179140_f() {
    }

    /** enableLighting */
    public static void func_179145_e() {
    }

    /** disableDepth */
    public static void func_179097_i() {
    }

    /** enableDepth */
    public static void func_179126_j() {
    }

    /** colorMask */
    public static void func_179135_a(boolean red, boolean green, boolean blue, boolean alpha) {
    }
}
