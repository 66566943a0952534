/*
 * Item whose damage value picks one of four banner kinds: 0 a standing banner, 1 a wall banner, 2
 * a 2x4 wall banner and 3 a 3x6 wall banner. The display name, the icon and the creative-tab
 * entries all follow that damage value. Using the item on a block face checks for room and places
 * the matching banner block, with its facing encoded in the metadata. It then plays a sound and
 * takes one item from the stack. Crest data rides on the stack's NBT tag through the static write
 * and read helpers.
 */
package solneno;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import vazkii.heraldry.core.data.CrestData;

public class ItemCustomHeraldry extends Item {

	IIcon iconBanner;
	IIcon iconWallBanner;

	public ItemCustomHeraldry() {
		func_77637_a(CreativeTabs.field_78031_c);
		func_77655_b("itemHeraldry");
		// Subtypes are on so each damage value counts as its own item kind, which every damage
		// switch below relies on.
		func_77627_a(true);
	}

	@Override
	public String func_77653_i(ItemStack stack) {
		// Any damage above 2 falls through to the 3x6 name, so out-of-range values still get a
		// label.
		return stack.func_77952_i() == 0 ? "Heraldic Banner V-Cut" : 
			(stack.func_77952_i() == 1 ? "Heraldic Wall Banner V-Cut" :
				(stack.func_77952_i() == 2 ? "Heraldic Wall Banner 2x4" :
					"Heraldic Wall Banner 3x6"));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister register) {
		iconBanner = register.func_94245_a("CraftHeraldry:banner1");
		iconWallBanner = register.func_94245_a("CraftHeraldry:wallBanner1");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_77617_a(int i) {
		// Only damage 0 gets the standing-banner icon; the three wall kinds share one icon.
		return i == 0 ? iconBanner : iconWallBanner;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		// Damage 1 to 3 are added after whatever stacks the superclass lists.
		super.func_150895_a(item, tab, list);
		list.add(new ItemStack(item, 1, 1));
		list.add(new ItemStack(item, 1, 2));
		list.add(new ItemStack(item, 1, 3));
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Right-clicking in the air does nothing and returns the stack unchanged; placement
		// happens only in the block-use method below.
		return stack;
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		// Bottom faces are refused, and so are damage values above 3; damage 0 used on a side face
		// runs through the chain and returns false.
		if (side != ForgeDirection.DOWN.ordinal() && stack.func_77952_i() <= 3) {
			if (side == ForgeDirection.UP.ordinal() && stack.func_77952_i() == 0) {
				// A standing banner spans two blocks, so both blocks above the clicked one must be
				// air.
				boolean can = world.func_147437_c(x, y + 1, z) && world.func_147437_c(x, y + 2, z);
				if (can) {
					float yaw = player.field_70177_z;
					// Adding 360 until the value is non-negative brings the yaw into range; the
					// modulo only matters for values of 360 or more.
					while (yaw < 0)
						yaw += 360f;

					// Yaw is shifted by 90 degrees and split into eighths. Example: yaw 180 gives
					// (180-90)/45 = 2, so meta 2; yaw 30 gives round(-1.33) = -1, which the next
					// check turns into 6 - (-1) = 7.
					int meta = Math.round((((yaw % 360f) - 90f) / 45f));
					if (meta < 0)
						meta = 6 - meta;
					// The previous step can push values past 7: yaw 0 gives -2, then 8, which is
					// clamped to 6.
					if (meta > 7)
						meta = 6;

						// Place as a standing banner.
						world.func_147465_d(x, y + 1, z, SolneNo.cBannerBlock, meta, 2);
						// The sound plays at the clicked block, not at the new banner.
						world.func_72908_a(x, y, z, "step.wood", 1.0F, 0.2F);
						// The arm swing runs only when the world is not the remote side.
						if (!world.field_72995_K)
						player.func_71038_i();

						stack.field_77994_a--;
						return true;
				} else return false;
			} else if (stack.func_77952_i() == 1) {
				ForgeDirection direction = ForgeDirection.getOrientation(side);
				// The clicked face must be solid, and the block below the target spot (one step
				// out from that face) must be air.
				boolean can = world.isSideSolid(x, y, z, direction, false) && world.func_147437_c(x + direction.offsetX, y + direction.offsetY - 1, z + direction.offsetZ);
				if (can) {
					// Place as a wall banner.
					int meta = (side == 2 ? 3 : side == 3 ? 1 : side == 4 ? 2 : 0) * 2 + 8;
					// The banner goes into the block next to the clicked face.
					world.func_147465_d(x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ, SolneNo.cBannerBlock, meta, 2);
					world.func_72908_a(x, y, z, "step.wood", 1.0F, 0.2F);
					if (!world.field_72995_K)
					player.func_71038_i();

					stack.field_77994_a--;
					return true;
				}
		    } else if  (stack.func_77952_i() == 2) {
				ForgeDirection direction = ForgeDirection.getOrientation(side);
				boolean can = world.isSideSolid(x, y, z, direction, false) && world.func_147437_c(x + direction.offsetX, y + direction.offsetY - 1, z + direction.offsetZ);
				if (can) {
					// Place as a wall banner.
					int meta = (side == 2 ? 3 : side == 3 ? 1 : side == 4 ? 2 : 0) * 2 + 8;
					// Same checks and metadata as the damage 1 branch, but this one places the 2x4
					// banner block.
					world.func_147465_d(x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ, SolneNo.bannerBlock2x4, meta, 2);
					world.func_72908_a(x, y, z, "step.wood", 1.0F, 0.2F);
					if (!world.field_72995_K)
					player.func_71038_i();
					stack.field_77994_a--;
					return true;
				}
		    } else if  (stack.func_77952_i() == 3) {
				ForgeDirection direction = ForgeDirection.getOrientation(side);
				boolean can = world.isSideSolid(x, y, z, direction, false) && world.func_147437_c(x + direction.offsetX, y + direction.offsetY - 1, z + direction.offsetZ);
				if (can) {
					// Place as a wall banner.
					int meta = (side == 2 ? 3 : side == 3 ? 1 : side == 4 ? 2 : 0) * 2 + 8;
					// Same again, placing the 3x6 banner block.
					world.func_147465_d(x + direction.offsetX, y + direction.offsetY, z + direction.offsetZ, SolneNo.bannerBlock3x6, meta, 2);
					world.func_72908_a(x, y, z, "step.wood", 1.0F, 0.2F);
					if (!world.field_72995_K)
					player.func_71038_i();
					stack.field_77994_a--;
					return true;
				}
		    }
			// Reached when a wall branch's checks fail.
			return false;
		} else return false;
	}

	public static void writeCrestData(ItemStack stack, CrestData data) {
		// A stack with no tag gets an empty compound first, so writeToCmp always has somewhere to
		// write.
		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());

		data.writeToCmp(stack.func_77978_p());
	}

	public static CrestData readCrestData(ItemStack stack) {
		// Without a tag there is no crest, and the method returns null rather than an empty
		// CrestData.
		if (!stack.func_77942_o())
			return null;

		return CrestData.readFromCmp(stack.func_77978_p());
	}

	@Override
	public boolean func_77651_p() {
		return true;
	}

	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack)
    {
        return EnumRarity.common;
    }

}
