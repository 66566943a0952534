// Stand-in for the host's tile entity: answers the block and meta at its position.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class TileEntity {
    public World world;
    public int x;
    public int y;
    public int z;

    public Block func_145838_q() {
        return world.func_147439_a(x, y, z);
    }

    public int func_145832_p() {
        return world.func_72805_g(x, y, z);
    }
}
