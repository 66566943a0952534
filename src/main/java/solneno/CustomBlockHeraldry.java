package solneno;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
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

    /**
     * A right-click with the crest item puts its crest on the banner.
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_70694_bm();
        if (stack != null && stack.func_77973_b() == vazkii.heraldry.core.proxy.CommonProxy.itemHeraldry && stack.func_77952_i() == 0) {
            ((TileEntityCustomBanner)world.func_147438_o(x, y, z)).data = ItemCustomHeraldry.readCrestData(stack);
            return true;
        }
        return false;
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
