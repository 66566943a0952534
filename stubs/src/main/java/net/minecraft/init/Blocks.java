// Stand-in for the host's block list: wool and planks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150325_L = new Block(new Material());
    public static final Block field_150344_f = new Block(Material.field_151575_d);
}
