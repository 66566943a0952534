// Stand-in for the host's tessellator: keeps the vertices (x, y, z, u, v) of the quads drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    public final List<double[]> drawn = new ArrayList<>();
    private final List<double[]> pending = new ArrayList<>();

    public void func_78382_b() {
        pending.clear();
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        pending.add(new double[]{x, y, z, u, v});
    }

    public int func_78381_a() {
        drawn.addAll(pending);
        return pending.size();
    }
}
