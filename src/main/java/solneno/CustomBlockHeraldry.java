package solneno;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Banner block of any size. Meta 0..7 is a standing banner turned by the player's yaw in eighths;
 * meta 8 and up is a wall banner, (0..3) * 2 + 8.
 */
public class CustomBlockHeraldry extends BlockContainer
{
    public CustomBlockHeraldry() {
        super(Material.field_151575_d);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityCustomBanner();
    }

    public static boolean isHanging(int meta) {
        return meta >= 8;
    }

    /**
     * In eighths of a turn, for both kinds.
     */
    public static int getOrientation(int meta) {
        return meta % 8;
    }
}
